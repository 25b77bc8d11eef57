package app.auth.pin

import zalrivex.client.screens.authorization.pin.PinEntryViewModel
import q0.a.s.d

class UserLoadedHandler<T>(private val model : PinEntryViewModel) : d<T> {
    override fun accept(user: T) {
        // Status 1 marks success; LoginErrorHandler sets -1 on failure.
        model.status.j(1)
    }
}
