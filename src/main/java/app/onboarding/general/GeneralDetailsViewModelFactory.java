/*
 * Builds a GeneralDetailsViewModel from the Application that applicationProvider supplies. The
 * provider is read on each create call, not when the factory is built, and the SavedStateHandle
 * passed to create goes unused.
 */
package app.onboarding.general;

import android.app.Application;

import zalrivex.client.screens.onboarding.general.GeneralDetailsViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class GeneralDetailsViewModelFactory implements ViewModelAssistedFactory {

  public final Provider<Application> applicationProvider;

  public GeneralDetailsViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    return new GeneralDetailsViewModel(applicationProvider.get());
  }
}
