/*
 * Hilt assisted factory that builds an AddCarViewModel from the Application and the CarRepository.
 */
package app.cars.add;

import android.app.Application;

import app.account.data.CarRepository;

import zalrivex.client.screens.cars.add.AddCarViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class AddCarViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<Application> applicationProvider;
    public final Provider<CarRepository> carRepositoryProvider;


    public AddCarViewModelFactory(Provider<Application> applicationProvider, Provider<CarRepository> carRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.carRepositoryProvider = carRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Both providers are read when create is called; the SavedStateHandle is not handed to the
        // view model.
        return new AddCarViewModel(applicationProvider.get(), carRepositoryProvider.get());
    }
}
