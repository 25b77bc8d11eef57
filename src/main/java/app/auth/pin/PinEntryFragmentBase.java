/*
 * Base class that connects PinEntryFragment to Hilt. On attach it wraps the host context in a
 * FragmentContextWrapper and lets the fragment component inject the concrete fragment. The
 * component manager is created lazily under a lock and is used both for injection and by the
 * default ViewModel factory. The wrapped context backs getContext() and layout inflation.
 * Injection is done once, on the first attach that finds no wrapped context.
 */
package app.auth.pin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import zalrivex.client.screens.authorization.pin.PinEntryFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class PinEntryFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Null before the first attach; getContext() returns this wrapper, not the base context.
     */
    public ContextWrapper componentContext;

    /** Lazily initialized in {@link #generatedComponent()}.*/
    public volatile FragmentComponentManager componentManager;

    /**
     * Synchronizes the one-time construction of componentManager.
     */
    public final Object componentLock = new Object();

    /** Whether this Fragment has been injected yet. */
    public boolean injected = false;

    public PinEntryFragmentBase() {
        super();
    }


    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps later calls lock-free and prevents two managers when
        // threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory becomes the default for ViewModels requested by this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach overloads end in inject(); after the first, componentContext is set and the
        // call returns at once.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a wrapped context that points back to this fragment.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // If a wrapper already exists, the new activity must match the one it was built for, or
        // checkState throws.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        inject();
    }

    /** Wraps the base context once and injects this Fragment on first attach. */
    public final void inject() {
        if (componentContext == null) {
            // Reads the base Fragment context, because this class's getContext() is still null
            // here.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                // Flag flips before injection; with the context check it keeps injection to a
                // single run.
                injected = true;
                ((PinEntryFragmentInjector) generatedComponent()).injectPinEntryFragment((PinEntryFragment) this);
            }
        }
    }

    /**
     * Forwards the layout id to Fragment for its default onCreateView.
     */
    public PinEntryFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }
}
