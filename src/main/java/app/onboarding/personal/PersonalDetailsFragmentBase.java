package app.onboarding.personal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import zalrivex.client.screens.onboarding.personal.PersonalDetailsFragment;

import l0.r.c0;

import n0.a.a.c.c.e;
import n0.a.a.c.c.g;

public abstract class PersonalDetailsFragmentBase extends Fragment implements n0.a.b.b {
    public ContextWrapper componentContext;
    public volatile e componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public PersonalDetailsFragmentBase() {}

    public PersonalDetailsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object e() {
        // Double-checked locking; the field is volatile so the instance built under the lock is
        // seen by threads that never enter it.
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
        // When an activity hosts the fragment, super.onAttach(context) already calls
        // onAttach(Activity), which injects; this second call is then a no-op.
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
            // Assigned before injection so getContext() returns this wrapper during injection.
            componentContext = new g(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((PersonalDetailsFragmentInjector) e()).injectPersonalDetailsFragment((PersonalDetailsFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails unless this is the first attach (wrapper null) or e.b(wrapper) equals the same
        // activity; the message covers the reattach case.
        m0.e.a.b.a.c(wrapper == null || e.b(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        // Null before the first attach; after it, always the wrapper built in injectIfNecessary.
        return componentContext;
    }
}
