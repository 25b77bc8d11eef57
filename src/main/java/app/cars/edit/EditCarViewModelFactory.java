/*
 * Builds an EditCarViewModel each time the assisted-factory create call runs, using two injected
 * providers; the SavedStateHandle it receives is not passed on.
 */
package app.cars.edit;

import android.app.Application;

import zalrivex.client.screens.cars.edit.EditCarViewModel;

import app.account.data.CarRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

public final class EditCarViewModelFactory implements ViewModelAssistedFactory {
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<CarRepository> repositoryProvider;
    
    @java.lang.Override()
    public ViewModel create(SavedStateHandle owner) {
        // Both providers are read on every create call, application first and then the repository,
        // so each new view model gets whatever the providers return at that moment.
        return new EditCarViewModel(applicationProvider.get(), repositoryProvider.get());
    }
    
    public EditCarViewModelFactory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<CarRepository> repositoryProvider) {
        super();
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
