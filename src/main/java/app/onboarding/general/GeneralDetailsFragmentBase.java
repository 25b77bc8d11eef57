package app.onboarding.general;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import zalrivex.client.screens.onboarding.general.GeneralDetailsFragment;

import l0.r.c0;

import n0.a.a.c.c.e;
import n0.a.a.c.c.g;

public abstract class GeneralDetailsFragmentBase extends Fragment implements n0.a.b.b {
    public ContextWrapper componentContext;
    /**
     * Double-checked locking: volatile makes the instance built inside the lock visible to threads
     * that skip the lock.
     */
    public volatile e componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public GeneralDetailsFragmentBase() {}

    public GeneralDetailsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object e() {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new e(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public c0.b getDefaultViewModelProviderFactory() {
        return m0.e.a.b.a.s(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach(context) reaches onAttach(Activity) first when hosted by an activity, so
        // injection happens there and this call finds componentContext set and does nothing.
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.from(new g(inflater, this));
    }

    // Wraps the host context once and injects this fragment on its first attach.
    public final void injectIfNecessary() {
        if (componentContext == null) {
            // Set before injecting, so getContext() is already non-null while injection runs.
            componentContext = new g(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((GeneralDetailsFragmentInjector) e()).injectGeneralDetailsFragment((GeneralDetailsFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes on the first attach, while wrapper is still null, or when e.b(wrapper) is this
        // same activity; otherwise it raises the given message.
        m0.e.a.b.a.c(wrapper == null || e.b(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        // Returns the wrapped context rather than the host's, and null until the first attach.
        return componentContext;
    }
}
