/*
 * Gives this fragment a component that is created on first use and injects the fragment the first
 * time it attaches. injectIfNecessary fills componentContext with a FragmentContextWrapper over
 * the real host context. It then casts generatedComponent() to PersonalDetailsFragmentInjector and
 * passes this fragment, cast to PersonalDetailsFragment. getContext(), onGetLayoutInflater and the
 * ViewModel factory all hand out wrapped or library-built objects rather than the plain Fragment
 * ones.
 */
package app.onboarding.personal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import zalrivex.client.screens.onboarding.personal.PersonalDetailsFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class PersonalDetailsFragmentBase extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * volatile, so a thread that sees it non-null outside the lock also sees the fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager in generatedComponent().
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public PersonalDetailsFragmentBase() {}

    public PersonalDetailsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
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
        // Both onAttach overloads call injectIfNecessary. Whichever runs first does the work, and
        // later calls return early because componentContext is already set.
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
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                // Set before the injector runs, so a later call does not inject again even if this
                // one throws.
                injected = true;
                ((PersonalDetailsFragmentInjector) generatedComponent()).injectPersonalDetailsFragment((PersonalDetailsFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails unless this is the first attach (wrapper null) or findActivity(wrapper) equals the same
        // activity; the message covers the reattach case.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        // Null until the first attach. After that it is the wrapper, not the raw host context.
        return componentContext;
    }
}
