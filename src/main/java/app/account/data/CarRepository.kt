package app.account.data

import app.api.AuthorizedApi
import app.panic.storage.AppPreferences

/**
 * Holds the API and preferences that the car functions reach through owner.
 */
class CarRepository(
    val authorizedApi: AuthorizedApi,
    val persistable: AppPreferences
)
