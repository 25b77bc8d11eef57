package app.onboarding.general;

import zalrivex.client.screens.onboarding.general.GeneralDetailsFragment;

/**
 * Implemented by the object returned from the fragment base's generatedComponent(), which casts to this type before
 * injecting.
 */
public interface GeneralDetailsFragmentInjector {
  void injectGeneralDetailsFragment(GeneralDetailsFragment fragment);
}
