package app.profile.view;

import android.app.Application;

import zalrivex.client.screens.profile.view.ViewProfileViewModel;

import app.account.data.AddressRepository;
import app.account.data.CarRepository;
import app.account.data.ProfileRepository;

import l0.r.a0;
import l0.r.y;

public final class ViewProfileViewModelFactory implements l0.o.a.b {

  public final r0.a.a<ProfileRepository> userRepositoryProvider;

  public final r0.a.a<CarRepository> profileRepositoryProvider;

  public final r0.a.a<AddressRepository> mediaRepositoryProvider;

  public final r0.a.a<Application> applicationProvider;

  /**
   * Providers are kept unresolved; each get() runs only when a model is created.
   */
  public ViewProfileViewModelFactory(r0.a.a<ProfileRepository> userRepositoryProvider,
      r0.a.a<CarRepository> profileRepositoryProvider,
      r0.a.a<AddressRepository> mediaRepositoryProvider,
      r0.a.a<Application> applicationProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public a0 a(y handle) {
    // Arguments go in the order ProfileRepository, CarRepository, AddressRepository, Application,
    // matching the constructor's types; the handle is unused.
    return new ViewProfileViewModel(userRepositoryProvider.get(), profileRepositoryProvider.get(), mediaRepositoryProvider.get(), applicationProvider.get());
  }
}
