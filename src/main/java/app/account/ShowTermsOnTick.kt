package app.account

import io.reactivex.functions.Consumer

/**
 * The tick value is ignored; every emission asks the view to show the terms.
 */
class ShowTermsOnTick(private val presenter: AccountPresenter) : Consumer<Long> {

    override fun accept(tick: Long?) {
        presenter.view.showTerms()
    }
}
