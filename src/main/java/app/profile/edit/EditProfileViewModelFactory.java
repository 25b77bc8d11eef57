/*
 * Builds an EditProfileViewModel from an Application and a ProfileRepository, both read from their
 * providers each time create runs. The SavedStateHandle is not used.
 */
package app.profile.edit;

import android.app.Application;

import zalrivex.client.screens.profile.edit.EditProfileViewModel;

import app.account.data.ProfileRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class EditProfileViewModelFactory implements ViewModelAssistedFactory {

  public final Provider<Application> applicationProvider;

  public final Provider<ProfileRepository> userRepositoryProvider;

  public EditProfileViewModelFactory(Provider<Application> applicationProvider,
      Provider<ProfileRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // The get calls run left to right, so the Application is obtained before the repository and
    // passed as the first argument.
    return new EditProfileViewModel(applicationProvider.get(), userRepositoryProvider.get());
  }
}
