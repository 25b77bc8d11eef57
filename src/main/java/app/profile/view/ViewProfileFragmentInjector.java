package app.profile.view;

import zalrivex.client.screens.profile.view.ViewProfileFragment;

/**
 * The fragment base casts its generatedComponent() result to this interface before injecting.
 */
public interface ViewProfileFragmentInjector {
  void injectViewProfileFragment(ViewProfileFragment fragment);
}
