package app.di.sos;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import zalrivex.client.screens.sos.SosFragment;

import app.mvp.RxFragment;
import app.mvp.RxPresenter;
import app.mvp.MvpView;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for SosFragment only: injectIfNeeded casts this to SosFragment, whatever V and P are.
 */
public abstract class GeneratedSosFragment<V extends  MvpView, P extends RxPresenter<V>> extends RxFragment<V, P> implements GeneratedComponentManager {

    /**
     * The component manager instance for this class.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * The lock for synchronizing the component manager instance.
     */
    public final Object componentLock = new Object();

    /**
     * Boolean to used to track whether or not the field injection was performed for the instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates the manager once, even under
        // concurrent calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Expose the ContextWrapper instance for use by this Fragment's subclass.
     */
    @Override
    public Context getContext() {
        // Returns null before the first attach.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    /**
     * The ContextWrapper instance, initialized lazily from the _base_ Context.
     */
    public ContextWrapper contextWrapper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Usually a no-op, because the superclass call has already reached onAttach(Activity).
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    /**
     * Initialized the ContextWrapper instance, and injects fragment fields if necessary.
     */
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // This uses super.getContext(); calling this class's getContext() here would return
            // null.
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            // Ensures the fields are injected at most once per instance.
            if (!injected) {
                injected = true;
                ((SosFragmentInjector) generatedComponent())
                        .inject((SosFragment) this);
            }
        }
    }

    /**
     * Checks that the fragment is not attached again to a different activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper, if present, must resolve to this activity. It is null on the first attach,
        // so that attach always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
