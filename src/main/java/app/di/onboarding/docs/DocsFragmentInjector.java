package app.di.onboarding.docs;

import zalrivex.client.screens.onboarding.docs.DocsFragment;

/**
 * DocsFragmentBase casts the object from generatedComponent() to this before injecting.
 */
public interface DocsFragmentInjector {
    public abstract void inject(DocsFragment fragment);
}
