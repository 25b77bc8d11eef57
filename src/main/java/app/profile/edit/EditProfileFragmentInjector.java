/*
 * Declares the injection method that EditProfileFragmentBase casts generatedComponent() to.
 */
package app.profile.edit;

import zalrivex.client.screens.profile.edit.EditProfileFragment;

public interface EditProfileFragmentInjector {
  void injectEditProfileFragment(EditProfileFragment fragment);
}
