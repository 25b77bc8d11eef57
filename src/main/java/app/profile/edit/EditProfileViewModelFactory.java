package app.profile.edit;

import android.app.Application;

import zalrivex.client.screens.profile.edit.EditProfileViewModel;

import app.account.data.ProfileRepository;

import l0.r.a0;
import l0.r.y;

/**
 * Both providers stay unresolved until a model is requested.
 */
public final class EditProfileViewModelFactory implements l0.o.a.b {

  public final r0.a.a<Application> applicationProvider;

  public final r0.a.a<ProfileRepository> userRepositoryProvider;

  public EditProfileViewModelFactory(r0.a.a<Application> applicationProvider,
      r0.a.a<ProfileRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public a0 a(y handle) {
    // Argument order follows the constructor: Application first, then ProfileRepository. The
    // handle is ignored.
    return new EditProfileViewModel(applicationProvider.get(), userRepositoryProvider.get());
  }
}
