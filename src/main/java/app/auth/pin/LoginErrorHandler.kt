package app.auth.pin

import app.zalrivex.client.R
import zalrivex.client.screens.authorization.pin.PinEntryViewModel
import q0.a.s.d
import retrofit2.HttpException

class LoginErrorHandler<T>(private val model : PinEntryViewModel) : d<T> {
    override fun accept(error: T) {
        model.status.j(-1)
        model.loading.j(true)
        // Only a 401 sets an error message; other failures just update the flags.
        if (error is HttpException && error.code() == 401) model.errorMessage.j(R.string.multiple_members)
    }
}
