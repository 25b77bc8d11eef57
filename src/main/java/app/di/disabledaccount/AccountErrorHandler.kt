package app.di.disabledaccount

import zalrivex.client.screens.disabled.DisabledAccountViewModel
import q0.a.s.d

class AccountErrorHandler<T>(private val model : DisabledAccountViewModel) : d<T> {
    override fun accept(error: T) {
        // A failed check is treated the same as not approved.
        model.refreshPage.j(false)
    }
}
