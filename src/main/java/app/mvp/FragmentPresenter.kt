/*
 * Presenter base holding the attached view, a bag of subscriptions that the fragment clears, and
 * logging under the tag.
 */
package app.mvp

import app.rx.consumers.AppUtils.log as logMessage

abstract class FragmentPresenter<V : MvpView> {

    var view: V? = null
    val disposables = io.reactivex.disposables.CompositeDisposable()

    abstract val tag: String

    fun logEvent(message: String){
        logMessage(tag) { message }
    }
}
