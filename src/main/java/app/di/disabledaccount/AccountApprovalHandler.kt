/*
 * Sets refreshPage to true only when the received User has isApproved equal to 1, and to false for
 * any other value.
 */
package app.di.disabledaccount

import zalrivex.client.models.User
import zalrivex.client.screens.disabled.DisabledAccountViewModel
import io.reactivex.functions.Consumer

class AccountApprovalHandler<T>(private val model : DisabledAccountViewModel) : Consumer<T> {
    override fun accept(user: T) {
        model.refreshPage.setValue((user as User).isApproved == 1)
    }
}
