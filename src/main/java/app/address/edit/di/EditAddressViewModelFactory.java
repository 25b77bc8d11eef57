/*
 * Hilt assisted factory that creates an EditAddressViewModel from the Application and the
 * AddressRepository.
 */
package app.address.edit.di;

import android.app.Application;

import app.account.data.AddressRepository;

import zalrivex.client.screens.address.edit.EditAddressViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class EditAddressViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<Application> applicationProvider;
    public final Provider<AddressRepository> addressRepositoryProvider;

    public EditAddressViewModelFactory(Provider<Application> applicationProvider, Provider<AddressRepository> addressRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Each create call pulls from both providers at that moment; the SavedStateHandle argument
        // goes unused.
        return new EditAddressViewModel(applicationProvider.get(), addressRepositoryProvider.get());
    }
}
