/*
 * Groups the unauthenticated API with the preferences that activation replies are stored in.
 */
package app.account.data

import app.api.AuthApi
import app.panic.storage.AppPreferences

class ActivationRepository(
    val unAuthorizedApi: AuthApi,
    val persistable: AppPreferences
)
