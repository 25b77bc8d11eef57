/*
 * Adds lazy component creation and one-time injection to this fragment. On the first attach,
 * injectIfNecessary wraps the host context into componentContext and injects this fragment, cast
 * to EditProfileFragment, through generatedComponent() cast to EditProfileFragmentInjector. Later
 * attaches must come from the same activity or the check in onAttach(Activity) fails. getContext()
 * and inflation hand out wrappers tied to this fragment.
 */
package app.profile.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import zalrivex.client.screens.profile.edit.EditProfileFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class EditProfileFragmentBase extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public EditProfileFragmentBase() {}

    public EditProfileFragmentBase(int contentLayoutId) {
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
        // Both attach overloads funnel into injectIfNecessary. Only the call that finds
        // componentContext null does any work.
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // from is a static method, so calling it through inflater behaves like
        // LayoutInflater.from. The result comes from the wrapper built over inflater and this
        // fragment.
        return inflater.from(new FragmentContextWrapper(inflater, this));
    }

    // Wraps the host context once and injects this fragment on its first attach.
    public final void injectIfNecessary() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((EditProfileFragmentInjector) generatedComponent()).injectEditProfileFragment((EditProfileFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before injectIfNecessary assigns it, so on the first attach the check sees null
        // and passes.
        ContextWrapper wrapper = componentContext;
        // Allows the first attach (wrapper null) or a reattach where findActivity(wrapper) is the same
        // activity; anything else fails with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        // Null before the first attach, since componentContext is only assigned in
        // injectIfNecessary.
        return componentContext;
    }
}
