package app.account

import io.reactivex.functions.Consumer

/**
 * The tick value is ignored; every emission asks the view to refresh.
 */
class RefreshOnTick(private val presenter: AccountPresenter) : Consumer<Long> {

    override fun accept(tick: Long?) {
        presenter.view.refreshProfile()
    }
}
