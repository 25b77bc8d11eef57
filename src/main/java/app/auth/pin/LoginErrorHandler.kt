/*
 * Handles a failed login by setting status to -1 and re-enabling input. Only an HTTP 401 error
 * also sets an error message, the multiple_members string.
 */
package app.auth.pin

import app.zalrivex.client.R
import zalrivex.client.screens.authorization.pin.PinEntryViewModel
import io.reactivex.functions.Consumer
import retrofit2.HttpException

class LoginErrorHandler<T>(private val model : PinEntryViewModel) : Consumer<T> {
    override fun accept(error: T) {
        model.status.setValue(-1)
        model.isInputEnabled.setValue(true)
        if (error is HttpException && error.code() == 401) model.errorMessage.setValue(R.string.multiple_members)
    }
}
