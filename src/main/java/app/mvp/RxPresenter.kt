/*
 * Presenter base for RxFragment. It holds the view, collects subscriptions through an overridable
 * addDisposable, and logs under its tag.
 */
package app.mvp

import app.rx.consumers.AppUtils.log as logMessage

abstract class RxPresenter<V : MvpView>{

    var view: V? = null
    val disposables = io.reactivex.disposables.CompositeDisposable()

    open fun addDisposable(disposable: io.reactivex.disposables.Disposable) {
        disposables.add(disposable)
    }

    fun logEvent(message: String) {
        logMessage(tag) { message }
    }

    abstract val tag: String
    abstract fun onViewReady()
}
