/*
 * Creates a SelfieViewModel from the ProfileRepository in userRepositoryProvider, read fresh on
 * every create call. The SavedStateHandle passed in is not used, so the ViewModel gets no saved
 * state from here.
 */
package app.onboarding.selfie;

import zalrivex.client.screens.onboarding.selfie.SelfieViewModel;

import app.account.data.ProfileRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class SelfieViewModelFactory implements ViewModelAssistedFactory {

  public final Provider<ProfileRepository> userRepositoryProvider;

  public SelfieViewModelFactory(Provider<ProfileRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    return new SelfieViewModel(userRepositoryProvider.get());
  }
}
