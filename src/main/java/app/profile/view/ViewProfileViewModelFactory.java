/*
 * Creates a ViewProfileViewModel from four dependencies: the profile, car and address repositories
 * plus the Application. Each value is pulled from its Provider when create runs, not when the
 * factory is built, and the SavedStateHandle given to create is ignored.
 */
package app.profile.view;

import android.app.Application;

import zalrivex.client.screens.profile.view.ViewProfileViewModel;

import app.account.data.AddressRepository;
import app.account.data.CarRepository;
import app.account.data.ProfileRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class ViewProfileViewModelFactory implements ViewModelAssistedFactory {

  public final Provider<ProfileRepository> userRepositoryProvider;

  public final Provider<CarRepository> carRepositoryProvider;

  public final Provider<AddressRepository> addressRepositoryProvider;

  public final Provider<Application> applicationProvider;

  public ViewProfileViewModelFactory(Provider<ProfileRepository> userRepositoryProvider,
      Provider<CarRepository> carRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.carRepositoryProvider = carRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // The get calls run left to right, profile, car, address, then application, matching the order
    // in which the values are passed.
    return new ViewProfileViewModel(userRepositoryProvider.get(), carRepositoryProvider.get(), addressRepositoryProvider.get(), applicationProvider.get());
  }
}
