package app.di.terms;

import zalrivex.client.screens.terms.TermsActivity;

/**
 * TermsActivityContextListener casts the result of generatedComponent() to this type before injecting.
 */
public interface TermsActivityInjector {
    void inject(TermsActivity activity);
}
