package app.mvp

import k.a.p.listener.Callback
import app.core.utils.logMessage

abstract class FragmentPresenter {

    /**
     * MvpFragment sets this in onCreate and clears it in onDestroyView, so check it for null.
     */
    var view: Callback? = null
    val disposables = q0.a.q.a()

    abstract fun getTag() : String

    fun logEvent(message: String){
        logMessage(getTag()) { message }
    }
}
