/*
 * Hilt assisted factory that keeps one provider per repository and builds a PinEntryViewModel from
 * them on demand.
 */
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
 * Builds PinEntryViewModel from its repositories, in this order: ActivationRepository,
 * ProfileRepository, CarRepository, AddressRepository.
 */
public final class PinEntryViewModelFactory implements ViewModelAssistedFactory {
    /**
     * Providers are stored rather than resolved, so no repository is obtained until create runs.
     */
    public final Provider<ActivationRepository> activationRepositoryProvider;
    public final Provider<ProfileRepository> profileRepositoryProvider;
    public final Provider<CarRepository> carRepositoryProvider;
    public final Provider<AddressRepository> addressRepositoryProvider;

    /**
     * Only stores the four providers; nothing is resolved here.
     */
    public PinEntryViewModelFactory(Provider<ActivationRepository> activationRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<CarRepository> carRepositoryProvider, Provider<AddressRepository> addressRepositoryProvider) {
        this.activationRepositoryProvider = activationRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.carRepositoryProvider = carRepositoryProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // All four providers are queried on every create call, and if any of them throws, no view
        // model is built; the SavedStateHandle is not used.
        return new PinEntryViewModel(
                activationRepositoryProvider.get(),
                profileRepositoryProvider.get(),
                carRepositoryProvider.get(),
                addressRepositoryProvider.get()
        );
    }
}
