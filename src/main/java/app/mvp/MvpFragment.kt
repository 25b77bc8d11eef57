/*
 * Fragment base that creates its presenter once, in onCreate, and binds it to the fragment's view
 * lifecycle. The presenter's view is set again in onViewCreated and nulled in onDestroyView.
 * Subscriptions added to the presenter's disposables are disposed there too. Each lifecycle step
 * is logged under the presenter's tag.
 */
package app.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class MvpFragment<V : MvpView, P : BaseFragmentPresenter<V>> : Fragment(), MvpView{

    lateinit var presenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        // The subclass must implement V itself. The cast is unchecked, so a mismatch shows up only
        // where the presenter uses the view.
        presenter.view = this as V
        presenter.logEvent("onCreate")
    }

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs each time a new view is created, including when the fragment returns from the
        // back stack, so the presenter gets this view again first.
        presenter.view = this as V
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
        presenter.view = null;
        presenter.logEvent("onDestroy");
        // clear() disposes the current subscriptions but leaves the container usable, so the same
        // presenter can subscribe again for the next view.
        presenter.disposables.clear()
        super.onDestroyView()
        onViewDestroyed()
    }
}
