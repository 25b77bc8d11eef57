package app.onboarding.personal;

import zalrivex.client.screens.onboarding.personal.PersonalDetailsFragment;

/**
 * The base class casts its generatedComponent() result to this type, so that object must implement it.
 */
public interface PersonalDetailsFragmentInjector {
  void injectPersonalDetailsFragment(PersonalDetailsFragment fragment);
}
