/*
 * Creates a PersonalDetailsViewModel with the Application taken from applicationProvider at the
 * moment create runs. The SavedStateHandle argument is ignored, so no saved state reaches the
 * ViewModel through this factory.
 */
package app.onboarding.personal;

import android.app.Application;

import zalrivex.client.screens.onboarding.personal.PersonalDetailsViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class PersonalDetailsViewModelFactory implements ViewModelAssistedFactory {

  public final Provider<Application> applicationProvider;

  public PersonalDetailsViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    return new PersonalDetailsViewModel(applicationProvider.get());
  }
}
