/*
 * Attaches a dependency component to this fragment and performs member injection the first time
 * the fragment attaches. The component manager is built lazily under a lock. The first attach
 * wraps the host context, keeps it in componentContext and passes this fragment, as a
 * SelfieFragment, to the component cast to SelfieFragmentInjector. Context, inflater and ViewModel
 * factory lookups then go through wrappers tied to this fragment.
 */
package app.onboarding.selfie;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import zalrivex.client.screens.onboarding.selfie.SelfieFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SelfieFragmentBase extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public SelfieFragmentBase() {}

    public SelfieFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second test keeps two racing threads from building two managers.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Swaps in the factory that DefaultViewModelFactories builds for this fragment, in place
        // of the Fragment default.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation for this fragment is looked up from a FragmentContextWrapper built over the
        // superclass inflater and this fragment.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    // Wraps the host context once and injects this fragment on its first attach.
    public final void injectIfNecessary() {
        if (componentContext == null) {
            // Calls super.getContext() because the overridden getContext() returns
            // componentContext, which is null until this assignment.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((SelfieFragmentInjector) generatedComponent()).injectSelfieFragment((SelfieFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Only the first attach, or a reattach where findActivity(wrapper) is the same activity, gets past
        // this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }
}
