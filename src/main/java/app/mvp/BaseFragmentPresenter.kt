/*
 * Adds onViewReady, which MvpFragment calls from onViewCreated after reattaching the view.
 */
package app.mvp


abstract class BaseFragmentPresenter<V : MvpView> : FragmentPresenter<V>(){

    abstract fun onViewReady()
}
