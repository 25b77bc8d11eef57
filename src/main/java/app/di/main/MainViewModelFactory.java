/*
 * Produces a MainViewModel on each create call from the injected profile repository provider.
 */
package app.di.main;

import zalrivex.client.screens.main.MainViewModel;

import app.account.data.ProfileRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

public final class MainViewModelFactory implements ViewModelAssistedFactory {
    public final javax.inject.Provider<ProfileRepository> repositoryProvider;
    
    @java.lang.Override()
    public ViewModel create(SavedStateHandle owner) {
        // The provider is queried on each create rather than at construction, and the
        // SavedStateHandle passed in is not used.
        return new MainViewModel(repositoryProvider.get());
    }
    
    public MainViewModelFactory(javax.inject.Provider<ProfileRepository> repositoryProvider) {
        super();
        this.repositoryProvider = repositoryProvider;
    }
}
