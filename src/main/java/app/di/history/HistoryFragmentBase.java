package app.di.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import zalrivex.client.screens.history.HistoryFragment;

import app.mvp.BaseFragmentPresenter;
import app.mvp.MvpFragment;
import app.mvp.MvpView;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Only for HistoryFragment, because injectIfNecessary casts this to HistoryFragment and throws for
 * any other subclass.
 */
public abstract class HistoryFragmentBase<V extends MvpView, P extends BaseFragmentPresenter<V>> extends MvpFragment<V, P> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public final java.lang.Object componentLock = new java.lang.Object();
    /**
     * volatile, so the double-checked creation in generatedComponent() never hands another thread a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    
    public HistoryFragmentBase() {
        super();
    }
    
    // Wraps the host context once and injects the fragment on first attach.
    public final void injectIfNecessary() {
        // A non-null contextWrapper marks setup as done, so later onAttach calls skip both
        // wrapping and injection.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            // Set before inject runs, so an exception thrown from inject is not retried.
            if (!injected) {
                injected = true;
                ((HistoryFragmentInjector) generatedComponent()).inject((HistoryFragment) this);
            }
        }
    }
    
    @java.lang.Override()
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }
    
    @java.lang.Override()
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes before the first wrap, or when findActivity of the stored wrapper is this same activity.
        // Otherwise it fails with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
    
    @java.lang.Override()
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater request gets a new g built from the parent inflater and this fragment.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }
    
    @java.lang.Override()
    public Context getContext() {
        // Null until the first onAttach, then always the stored wrapper, never the raw host
        // context.
        return contextWrapper;
    }
    
    @java.lang.Override()
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
    
    // Lazily creates the component manager with double-checked locking.
    @java.lang.Override()
    public final java.lang.Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Only the manager is cached. Each call delegates to componentManager.generatedComponent().
        return componentManager.generatedComponent();
    }
}
