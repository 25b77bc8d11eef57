package app.di.main;

import zalrivex.client.screens.main.MainViewModel;

import app.account.data.ProfileRepository;

import l0.r.a0;
import l0.r.y;

/**
 * Creates a new MainViewModel on every call. The owner is ignored, and the provider's get() runs
 * each time.
 */
public final class MainViewModelFactory implements l0.o.a.b {
    public final javax.inject.Provider<ProfileRepository> repositoryProvider;
    
    @java.lang.Override()
    public a0 a(y owner) {
        return new MainViewModel(repositoryProvider.get());
    }
    
    public MainViewModelFactory(javax.inject.Provider<ProfileRepository> repositoryProvider) {
        super();
        this.repositoryProvider = repositoryProvider;
    }
}
