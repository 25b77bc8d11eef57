package app.account

import io.reactivex.functions.Consumer

/**
 * The tick value is ignored; every emission shows the error state.
 */
class ShowErrorOnTick(private val presenter: AccountPresenter) : Consumer<Long> {

    override fun accept(tick: Long?) {
        presenter.view.showError()
    }
}
