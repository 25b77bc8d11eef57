/*
 * Groups the authorized API with the preferences that car lists are cached in.
 */
package app.account.data

import app.api.ZalrivexApi
import app.panic.storage.AppPreferences

class CarRepository(
    val authorizedApi: ZalrivexApi,
    val persistable: AppPreferences
)
