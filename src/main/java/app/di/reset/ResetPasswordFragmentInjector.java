package app.di.reset;

import zalrivex.client.screens.reset.ResetPasswordFragment;

/**
 * GeneratedResetPasswordFragment casts the result of generatedComponent() to this type before injecting.
 */
public interface ResetPasswordFragmentInjector {
    void inject(ResetPasswordFragment fragment);
}
