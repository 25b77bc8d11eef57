package app.di.disabledaccount

import zalrivex.client.models.User
import zalrivex.client.screens.disabled.DisabledAccountViewModel
import q0.a.s.d

class AccountApprovalHandler<T>(private val model : DisabledAccountViewModel) : d<T> {
    override fun accept(user: T) {
        // Only isApproved == 1 counts as approved; any other value gives false.
        model.refreshPage.j((user as User).isApproved == 1)
    }
}
