package app.account

import zalrivex.client.models.User
import io.reactivex.functions.Consumer

/**
 * Routes by enum ordinal, so reordering the status constants changes which screen appears.
 */
class StatusRouter(private val presenter: AccountPresenter) : Consumer<User> {
    override fun accept(user: User) {
        // First status is an active user, second a pending one, everything else is an error
        when (user.status().ordinal) {
            0 -> presenter.view.showActiveUser()
            1 -> presenter.view.showPendingUser()
            else -> presenter.view.showError()
        }
    }
}
