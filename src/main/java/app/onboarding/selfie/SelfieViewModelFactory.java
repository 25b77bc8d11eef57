package app.onboarding.selfie;

import zalrivex.client.screens.onboarding.selfie.SelfieViewModel;

import app.account.data.ProfileRepository;

import l0.r.a0;
import l0.r.y;

public final class SelfieViewModelFactory implements l0.o.a.b {

  public final r0.a.a<ProfileRepository> userRepositoryProvider;

  public SelfieViewModelFactory(r0.a.a<ProfileRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Resolves the ProfileRepository provider on each call; the handle is not used.
   */
  @Override
  public a0 a(y handle) {
    return new SelfieViewModel(userRepositoryProvider.get());
  }
}
