package app.account

import io.reactivex.functions.Consumer

/**
 * The tick value is ignored; every emission shows the sign-in screen.
 */
class ShowSignInOnTick(private val presenter: AccountPresenter) : Consumer<Long> {

    override fun accept(tick: Long?) {
        presenter.view.showSignIn()
    }
}
