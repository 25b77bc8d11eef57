/*
 * Lazily creates a component for this fragment and injects the fragment once, on its first attach
 * to an activity. injectIfNecessary stores a FragmentContextWrapper over the host context and
 * passes this fragment, as a ViewProfileFragment, to generatedComponent() cast to
 * ViewProfileFragmentInjector. A reattach must resolve to the same activity. getContext() returns
 * the stored wrapper, and ViewModels come from the DefaultViewModelFactories factory.
 */
package app.profile.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import zalrivex.client.screens.profile.view.ViewProfileFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ViewProfileFragmentBase extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * volatile so that the unlocked null check in generatedComponent() sees a manager only after
     * it is fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ViewProfileFragmentBase() {}

    public ViewProfileFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: after the first call the lock is skipped, and the inner test
        // stops a second thread from replacing a manager another thread just built.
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
        // from is static, so this is the same as LayoutInflater.from on the wrapper around
        // inflater and this fragment.
        return inflater.from(new FragmentContextWrapper(inflater, this));
    }

    // Wraps the host context once and injects this fragment on its first attach.
    public final void injectIfNecessary() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((ViewProfileFragmentInjector) generatedComponent()).injectViewProfileFragment((ViewProfileFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before injectIfNecessary runs, so it is null on the first attach.
        ContextWrapper wrapper = componentContext;
        // Passes only on the first attach (wrapper null) or when findActivity(wrapper) is this same
        // activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }
}
