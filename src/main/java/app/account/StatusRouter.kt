package app.account

import zalrivex.client.models.User
import io.reactivex.functions.Consumer

/**
 * Routes by status: a new user to onboarding, an active one to the main screen.
 */
class StatusRouter(private val presenter: AccountPresenter) : Consumer<User> {
    override fun accept(user: User) {
        // A new user, then an active one; everything else is an error
        when (user.status()) {
            User.Status.NEW -> presenter.view.showOnboarding()
            User.Status.ACTIVE -> presenter.view.showMain()
            else -> presenter.view.showSignIn()
        }
    }
}
