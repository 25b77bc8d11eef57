/*
 * Creates a DocsViewModel on each assisted-factory create call from an application provider and a
 * profile repository provider, leaving the SavedStateHandle unused.
 */
package app.di.onboarding.docs;

import android.app.Application;

import zalrivex.client.screens.onboarding.docs.DocsViewModel;

import app.account.data.ProfileRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

public final class DocsViewModelFactory implements ViewModelAssistedFactory {
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<ProfileRepository> repositoryProvider;
    
    @java.lang.Override()
    public ViewModel create(SavedStateHandle owner) {
        // Providers are read only here, application before repository; the constructor just stores
        // them, so nothing is fetched until a view model is requested.
        return new DocsViewModel(applicationProvider.get(), repositoryProvider.get());
    }
    
    public DocsViewModelFactory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<ProfileRepository> repositoryProvider) {
        super();
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
