package app.di.reset;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import zalrivex.client.screens.reset.ResetPasswordFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for ResetPasswordFragment: injectIfNeeded casts this to that class, so a subclass of any
 * other type fails with ClassCastException on attach.
 */
public abstract class GeneratedResetPasswordFragment extends Fragment implements GeneratedComponentManager {

    /**
     * The component manager instance for this class.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * The lock for synchronizing the component manager instance.
     */
    public final Object componentLock = new Object();

    /**
     * Boolean to used to track whether or not the field injection was performed for the instance.
     */
    public boolean injected = false;

    /**
     * @see Fragment#Fragment()
     */
    public GeneratedResetPasswordFragment() {
        super();
    }

    /**
     * @see Fragment#Fragment(int)
     */
    public GeneratedResetPasswordFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second null check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Expose the ContextWrapper instance for use by this Fragment's subclass.
     */
    @Override
    public Context getContext() {
        // Returns null until the first attach creates the wrapper.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    /**
     * The ContextWrapper instance, initialized lazily from the _base_ Context.
     */
    public ContextWrapper contextWrapper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fragment's own onAttach(Context) also calls onAttach(Activity) when an activity hosts
        // it, so this second call normally does nothing.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    /**
     * Initialized the ContextWrapper instance, and injects fragment fields if necessary.
     */
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // This must call super.getContext(): this class's getContext() would return the
            // wrapper that is still null here.
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            // This flag is kept apart from the wrapper check so that fields are injected at most
            // once per instance.
            if (!injected) {
                injected = true;
                ((ResetPasswordFragmentInjector) generatedComponent())
                        .inject((ResetPasswordFragment) this);
            }
        }
    }

    /**
     * Checks that the fragment is not attached again to a different activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On a repeat attach, the existing wrapper must resolve to this same activity. On the
        // first attach the wrapper is still null, so the condition holds.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
