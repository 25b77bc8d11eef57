package app.onboarding.personal;

import android.app.Application;

import zalrivex.client.screens.onboarding.personal.PersonalDetailsViewModel;

import l0.r.a0;
import l0.r.y;

public final class PersonalDetailsViewModelFactory implements l0.o.a.b {

  public final r0.a.a<Application> applicationProvider;

  public PersonalDetailsViewModelFactory(r0.a.a<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * The handle is unused; a fresh PersonalDetailsViewModel is built from the current Application
   * on every call.
   */
  @Override
  public a0 a(y handle) {
    return new PersonalDetailsViewModel(applicationProvider.get());
  }
}
