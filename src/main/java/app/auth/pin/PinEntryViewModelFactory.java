package app.auth.pin;

import app.account.data.ActivationRepository;
import app.account.data.AddressRepository;
import app.account.data.CarRepository;
import app.account.data.ProfileRepository;

import zalrivex.client.screens.authorization.pin.PinEntryViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

/**
 * Field names do not follow their types. Go by the types: ActivationRepository, ProfileRepository,
 * CarRepository, AddressRepository.
 */
public final class PinEntryViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<ActivationRepository> pinServiceProvider;
    public final Provider<ProfileRepository> pinStorageProvider;
    public final Provider<CarRepository> userRepositoryProvider;
    public final Provider<AddressRepository> addressRepositoryProvider;

    public PinEntryViewModelFactory(Provider<ActivationRepository> pinServiceProvider, Provider<ProfileRepository> pinStorageProvider, Provider<CarRepository> userRepositoryProvider, Provider<AddressRepository> addressRepositoryProvider) {
        this.pinServiceProvider = pinServiceProvider;
        this.pinStorageProvider = pinStorageProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Arguments go in that type order, which must match PinEntryViewModel's constructor. Each
        // provider is read anew on every call.
        return new PinEntryViewModel(
                pinServiceProvider.get(),
                pinStorageProvider.get(),
                userRepositoryProvider.get(),
                addressRepositoryProvider.get()
        );
    }
}
