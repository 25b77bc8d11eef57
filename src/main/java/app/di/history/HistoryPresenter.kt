/*
 * Drives the history screen. When the view is ready, it fires the view's event, shows a loader and
 * fetches the history through the interactor. Each emitted list goes to the empty state when
 * empty, or else to the list display. The refresh indicator stops whether the stream completes or
 * fails, and the subscription is kept in the presenter's disposables.
 */
package app.di.history

import app.mvp.BaseFragmentPresenter
import app.rx.consumers.AppUtils
import zalrivex.client.api.models.common.PanicData

class HistoryPresenter(
    private val interactor: HistoryInteractor
) : BaseFragmentPresenter<HistoryView>() {

    override val tag: String
        get() = "HistoryPr"

    override fun onViewReady() {
        view?.onEvent()
        loadHistory()
    }

    fun loadHistory() {
        view?.showLoading()

        val observable = AppUtils.observerNotify(interactor.getHistory())
            .doOnNext { list: List<PanicData> ->
                if (list.isEmpty()) {
                    view?.showEmptyState()
                } else {
                    view?.hideEmptyState()
                    view?.showHistory(list)
                }
            }
            .doOnError {  }
            .doFinally {
                view?.stopRefresh()
            }

        val subscription = AppUtils.emptySubscribe(observable)

        disposables.add(subscription)
    }
}
