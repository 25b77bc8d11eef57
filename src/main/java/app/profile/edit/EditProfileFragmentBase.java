package app.profile.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import zalrivex.client.screens.profile.edit.EditProfileFragment;

import l0.r.c0;

import n0.a.a.c.c.g;

public abstract class EditProfileFragmentBase extends Fragment implements n0.a.b.b {
    public ContextWrapper componentContext;
    public volatile n0.a.a.c.c.e componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public EditProfileFragmentBase() {}

    public EditProfileFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object e() {
        // Double-checked locking over a volatile field, so only one instance is built even with
        // concurrent callers.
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
        // onAttach(Activity) runs inside super.onAttach(context) for an activity host and injects
        // there; this repeat call then returns at the null check.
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
            // Stored before injecting so getContext() gives this wrapper while injection runs.
            componentContext = new g(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((EditProfileFragmentInjector) e()).injectEditProfileFragment((EditProfileFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Allows the first attach (wrapper null) or a reattach where e.b(wrapper) is the same
        // activity; anything else fails with this message.
        m0.e.a.b.a.c(wrapper == null || n0.a.a.c.c.e.b(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        // Null before the first attach; afterwards always the wrapped context, not the host's.
        return componentContext;
    }
}
