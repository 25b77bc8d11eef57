package app.di.disabledaccount;

import zalrivex.client.screens.disabled.DisabledAccountFragment;

/**
 * DisabledAccountFragmentBase casts the object from generatedComponent() to this before injecting.
 */
public interface DisabledAccountInjector {
    public abstract void inject(DisabledAccountFragment fragment);
}
