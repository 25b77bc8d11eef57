package app.di.onboarding.docs;

import android.app.Application;

import zalrivex.client.screens.onboarding.docs.DocsViewModel;

import app.account.data.ProfileRepository;

import l0.r.a0;
import l0.r.y;

/**
 * Builds a new DocsViewModel on every call. The owner argument is ignored, and get() is called on
 * both providers each time.
 */
public final class DocsViewModelFactory implements l0.o.a.b {
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<ProfileRepository> repositoryProvider;
    
    @java.lang.Override()
    public a0 a(y owner) {
        return new DocsViewModel(applicationProvider.get(), repositoryProvider.get());
    }
    
    public DocsViewModelFactory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<ProfileRepository> repositoryProvider) {
        super();
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
