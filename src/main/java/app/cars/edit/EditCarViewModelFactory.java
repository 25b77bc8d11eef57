package app.cars.edit;

import android.app.Application;

import zalrivex.client.screens.cars.edit.EditCarViewModel;

import app.account.data.CarRepository;

import l0.r.a0;
import l0.r.y;

/**
 * Builds a new EditCarViewModel on every call. The owner argument is ignored, and get() is called
 * on both providers each time.
 */
public final class EditCarViewModelFactory implements l0.o.a.b {
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<CarRepository> repositoryProvider;
    
    @java.lang.Override()
    public a0 a(y owner) {
        return new EditCarViewModel(applicationProvider.get(), repositoryProvider.get());
    }
    
    public EditCarViewModelFactory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<CarRepository> repositoryProvider) {
        super();
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
