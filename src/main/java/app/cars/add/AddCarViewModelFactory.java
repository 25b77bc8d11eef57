package app.cars.add;

import android.app.Application;

import app.account.data.CarRepository;

import zalrivex.client.screens.cars.add.AddCarViewModel;

import l0.r.a0;
import l0.r.y;

/**
 * Builds AddCarViewModel from two providers.
 */
public final class AddCarViewModelFactory implements l0.o.a.b {

    public final r0.a.a<Application> applicationProvider;
    public final r0.a.a<CarRepository> carRepositoryProvider;


    public AddCarViewModelFactory(r0.a.a<Application> applicationProvider, r0.a.a<CarRepository> carRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.carRepositoryProvider = carRepositoryProvider;
    }

    @Override
    public a0 a(y handle) {
        // The providers are read on every call, so values are taken when the view model is
        // created, not when the factory is built.
        return new AddCarViewModel(applicationProvider.get(), carRepositoryProvider.get());
    }
}
