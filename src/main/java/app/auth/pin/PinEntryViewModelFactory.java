package app.auth.pin;

import app.account.data.ActivationRepository;
import app.account.data.AddressRepository;
import app.account.data.CarRepository;
import app.account.data.ProfileRepository;

import zalrivex.client.screens.authorization.pin.PinEntryViewModel;

import l0.r.a0;
import l0.r.y;

/**
 * Field names do not follow their types. Go by the types: ActivationRepository, ProfileRepository,
 * CarRepository, AddressRepository.
 */
public final class PinEntryViewModelFactory implements l0.o.a.b {
    public final r0.a.a<ActivationRepository> pinServiceProvider;
    public final r0.a.a<ProfileRepository> pinStorageProvider;
    public final r0.a.a<CarRepository> userRepositoryProvider;
    public final r0.a.a<AddressRepository> addressRepositoryProvider;

    public PinEntryViewModelFactory(r0.a.a<ActivationRepository> pinServiceProvider, r0.a.a<ProfileRepository> pinStorageProvider, r0.a.a<CarRepository> userRepositoryProvider, r0.a.a<AddressRepository> addressRepositoryProvider) {
        this.pinServiceProvider = pinServiceProvider;
        this.pinStorageProvider = pinStorageProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
    }

    @Override
    public a0 a(y handle) {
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
