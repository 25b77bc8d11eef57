package app.di.disabledaccount;

import zalrivex.client.screens.disabled.DisabledAccountViewModel;

import app.account.data.ProfileRepository;

import l0.r.a0;
import l0.r.y;

/**
 * Creates a new DisabledAccountViewModel on every call. The owner is ignored, and the provider's
 * get() runs each time.
 */
public final class DisabledAccountViewModelFactory implements l0.o.a.b {
    public final javax.inject.Provider<ProfileRepository> repositoryProvider;
    
    @java.lang.Override()
    public a0 a(y owner) {
        return new DisabledAccountViewModel(repositoryProvider.get());
    }
    
    public DisabledAccountViewModelFactory(javax.inject.Provider<ProfileRepository> repositoryProvider) {
        super();
        this.repositoryProvider = repositoryProvider;
    }
}
