package app.onboarding.general;

import android.app.Application;

import zalrivex.client.screens.onboarding.general.GeneralDetailsViewModel;

import l0.r.a0;
import l0.r.y;

public final class GeneralDetailsViewModelFactory implements l0.o.a.b {

  public final r0.a.a<Application> applicationProvider;

  public GeneralDetailsViewModelFactory(r0.a.a<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Ignores the handle; each call builds a new GeneralDetailsViewModel from the Application
   * provided at that moment.
   */
  @Override
  public a0 a(y handle) {
    return new GeneralDetailsViewModel(applicationProvider.get());
  }
}
