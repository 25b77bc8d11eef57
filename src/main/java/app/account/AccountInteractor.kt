/*
 * Holds the API client and the preferences store the response handlers save into.
 */
package app.account

import app.api.ZalrivexApi
import app.mvp.AbstractMarker
import app.panic.storage.AppPreferences

class AccountInteractor(val authorizedApi: ZalrivexApi, val persistable: AppPreferences) : AbstractMarker()
