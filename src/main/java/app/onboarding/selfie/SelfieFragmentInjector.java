package app.onboarding.selfie;

import zalrivex.client.screens.onboarding.selfie.SelfieFragment;

/**
 * generatedComponent() in the fragment base is cast to this, so its result must implement it.
 */
public interface SelfieFragmentInjector {
  void injectSelfieFragment(SelfieFragment fragment);
}
