/*
 * Builds a ResetPasswordViewModel from an AuthApi and the Application, each taken from its
 * Provider when create is called.
 */
package app.di.reset;

import android.app.Application;

import app.api.AuthApi;

import zalrivex.client.screens.reset.ResetPasswordViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class ResetPasswordViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<AuthApi> apiClient;
    public final Provider<Application> application;

    public ResetPasswordViewModelFactory(Provider<AuthApi> apiClient,
                                         Provider<Application> application) {
        this.apiClient = apiClient;
        this.application = application;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle goes unused; each create call asks both providers again, so whether
        // instances are shared depends on how those providers are scoped.
        return new ResetPasswordViewModel(apiClient.get(), application.get());
    }
}
