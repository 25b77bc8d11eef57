package app.account

import io.reactivex.functions.Consumer

/**
 * Every throwable, even null, leads to the sign-in screen; the cause is dropped.
 */
class ErrorConsumer(private val presenter: AccountPresenter) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        presenter.view.showSignIn()
    }
}
