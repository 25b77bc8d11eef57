package app.profile.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import zalrivex.client.screens.profile.view.ViewProfileFragment;

import l0.r.c0;

import n0.a.a.c.c.g;

public abstract class ViewProfileFragmentBase extends Fragment implements n0.a.b.b {
    public ContextWrapper componentContext;
    public volatile n0.a.a.c.c.e componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ViewProfileFragmentBase() {}

    public ViewProfileFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object e() {
        // Double-checked locking; volatile keeps a half-built instance from being seen by threads
        // outside the lock.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new n0.a.a.c.c.e(this);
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
        // For an activity host, super.onAttach(context) has already gone through
        // onAttach(Activity) and injected, so this call changes nothing.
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
            // Set ahead of injection so getContext() is non-null during it.
            componentContext = new g(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((ViewProfileFragmentInjector) e()).injectViewProfileFragment((ViewProfileFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes only on the first attach (wrapper null) or when e.b(wrapper) is this same
        // activity.
        m0.e.a.b.a.c(wrapper == null || n0.a.a.c.c.e.b(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        // Returns the wrapper built on first attach; null before then.
        return componentContext;
    }
}
