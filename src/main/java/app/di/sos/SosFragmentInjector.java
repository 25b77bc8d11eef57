package app.di.sos;

import zalrivex.client.screens.sos.SosFragment;

/**
 * GeneratedSosFragment casts the result of generatedComponent() to this type before injecting.
 */
public interface SosFragmentInjector {
    void inject(SosFragment fragment);
}
