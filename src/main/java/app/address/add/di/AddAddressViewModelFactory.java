package app.address.add.di;

import android.app.Application;

import app.account.data.AddressRepository;

import zalrivex.client.screens.address.add.AddAddressViewModel;

import l0.r.a0;
import l0.r.y;

/**
 * Builds AddAddressViewModel from two providers.
 */
public final class AddAddressViewModelFactory implements l0.o.a.b {

    public final r0.a.a<Application> applicationProvider;
    public final r0.a.a<AddressRepository> addressRepositoryProvider;

    public AddAddressViewModelFactory(r0.a.a<Application> applicationProvider, r0.a.a<AddressRepository> addressRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
    }

    @Override
    public a0 a(y handle) {
        // The providers are read on every call, so values are taken when the view model is
        // created, not when the factory is built.
        return new AddAddressViewModel(applicationProvider.get(), addressRepositoryProvider.get());
    }
}
