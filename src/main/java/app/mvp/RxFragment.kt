/*
 * Fragment base for RxPresenter. It creates the presenter and sets its view only in onCreate,
 * calls onViewReady for each new view, logs lifecycle steps and clears the presenter's
 * subscriptions in onDestroyView. The view reference is never nulled, so the presenter keeps
 * pointing at this fragment between views.
 */
package app.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class RxFragment<V : MvpView, P : RxPresenter<V>> : Fragment(), MvpView{

    lateinit var presenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        presenter.view = this as V
    }

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewReady()
    }

    abstract fun createPresenter(): P

    override fun onStart() {
        super.onStart()
        presenter.logEvent("onStart")
    }

    override fun onResume() {
        super.onResume()
        presenter.logEvent("onResume")
    }

    override fun onPause() {
        presenter.logEvent("onPause")
        super.onPause()
    }

    override fun onStop() {
        presenter.logEvent("onStop")
        super.onStop()
    }

    open fun onViewDestroyed(){}

    override fun onDestroyView() {
        presenter.logEvent("onDestroy");
        // clear() leaves the CompositeDisposable reusable, so subscriptions made for a later view
        // are still tracked and disposed.
        presenter.disposables.clear()
        super.onDestroyView()
        onViewDestroyed()
    }
}
