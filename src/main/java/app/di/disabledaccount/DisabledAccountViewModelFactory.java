/*
 * Creates a DisabledAccountViewModel on each create call, passing only the profile repository
 * provider's current value.
 */
package app.di.disabledaccount;

import zalrivex.client.screens.disabled.DisabledAccountViewModel;

import app.account.data.ProfileRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

public final class DisabledAccountViewModelFactory implements ViewModelAssistedFactory {
    public final javax.inject.Provider<ProfileRepository> repositoryProvider;
    
    @java.lang.Override()
    public ViewModel create(SavedStateHandle owner) {
        // The SavedStateHandle argument is unused; the repository is fetched from the provider at
        // creation time, not when the factory is constructed.
        return new DisabledAccountViewModel(repositoryProvider.get());
    }
    
    public DisabledAccountViewModelFactory(javax.inject.Provider<ProfileRepository> repositoryProvider) {
        super();
        this.repositoryProvider = repositoryProvider;
    }
}
