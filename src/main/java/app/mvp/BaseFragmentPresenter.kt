package app.mvp

import k.a.p.listener.Callback

abstract class BaseFragmentPresenter<V : Callback> : FragmentPresenter<V>(){

    /**
     * MvpFragment calls this from onViewCreated, after the layout is inflated.
     */
    abstract fun onViewReady()
}
