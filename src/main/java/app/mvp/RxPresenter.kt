package app.mvp

import k.a.p.listener.Callback
import app.core.utils.logMessage

abstract class RxPresenter{

    var view: Callback? = null
    val disposables = q0.a.q.a()

    open fun addDisposable(disposable: q0.a.q.b) {
        disposables.c(disposable)
    }

    fun logEvent(message: String) {
        logMessage(getTag()) { message }
    }

    /**
     * Every logEvent message is logged under this tag.
     */
    abstract fun getTag() : String
    abstract fun onViewReady()
}
