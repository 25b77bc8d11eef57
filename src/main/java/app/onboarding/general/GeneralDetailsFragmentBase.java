/*
 * Lazily builds a dependency component for this fragment and injects the fragment once, when it
 * first attaches to a host. Either onAttach overload calls injectIfNecessary, which stores a
 * FragmentContextWrapper over the host context in componentContext. It then hands this fragment,
 * cast to GeneralDetailsFragment, to generatedComponent() cast to GeneralDetailsFragmentInjector.
 * Afterwards getContext() returns that wrapper, and the ViewModel factory comes from
 * DefaultViewModelFactories. A runtime object that is not a GeneralDetailsFragment makes the cast
 * throw ClassCastException.
 */
package app.onboarding.general;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import zalrivex.client.screens.onboarding.general.GeneralDetailsFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class GeneralDetailsFragmentBase extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public GeneralDetailsFragmentBase() {}

    public GeneralDetailsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from each building one.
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
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    // Wraps the host context once and injects this fragment on its first attach.
    public final void injectIfNecessary() {
        if (componentContext == null) {
            // Uses super.getContext() because this class's getContext() returns componentContext,
            // which is still null at this point.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((GeneralDetailsFragmentInjector) generatedComponent()).injectGeneralDetailsFragment((GeneralDetailsFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before injectIfNecessary runs, so on the first attach it is still null and the
        // check passes.
        ContextWrapper wrapper = componentContext;
        // Passes on the first attach, while wrapper is still null, or when findActivity(wrapper) is this
        // same activity; otherwise it raises the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }
}
