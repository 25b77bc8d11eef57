package app.di.reset;

import zalrivex.client.screens.reset.ResetPasswordFragment;

/**
 * GeneratedResetPasswordFragment casts the result of e() to this type before injecting.
 */
public interface ResetPasswordFragmentInjector {
    void inject(ResetPasswordFragment fragment);
}
