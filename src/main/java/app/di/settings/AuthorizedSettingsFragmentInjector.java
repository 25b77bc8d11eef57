package app.di.settings;

import zalrivex.client.screens.settings.AuthorizedSettingsFragment;

/**
 * GeneratedAuthorizedSettingsFragment casts the result of generatedComponent() to this type before injecting.
 */
public interface AuthorizedSettingsFragmentInjector {
    void inject(AuthorizedSettingsFragment fragment);
}
