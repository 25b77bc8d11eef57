/*
 * Hilt assisted factory that builds an AddAddressViewModel from the Application and the
 * AddressRepository.
 */
package app.address.add.di;

import android.app.Application;

import app.account.data.AddressRepository;

import zalrivex.client.screens.address.add.AddAddressViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class AddAddressViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<Application> applicationProvider;
    public final Provider<AddressRepository> addressRepositoryProvider;

    public AddAddressViewModelFactory(Provider<Application> applicationProvider, Provider<AddressRepository> addressRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Both providers are asked at call time, not at construction; the SavedStateHandle is not
        // passed to the view model.
        return new AddAddressViewModel(applicationProvider.get(), addressRepositoryProvider.get());
    }
}
