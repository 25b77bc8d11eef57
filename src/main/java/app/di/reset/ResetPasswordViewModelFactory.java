package app.di.reset;

import android.app.Application;

import app.api.AuthApi;

import zalrivex.client.screens.reset.ResetPasswordViewModel;

import l0.r.a0;
import l0.r.y;

public final class ResetPasswordViewModelFactory implements l0.o.a.b {

    public final r0.a.a<AuthApi> apiClient;
    public final r0.a.a<Application> application;

    public ResetPasswordViewModelFactory(r0.a.a<AuthApi> apiClient,
                                         r0.a.a<Application> application) {
        this.apiClient = apiClient;
        this.application = application;
    }

    @Override
    public a0 a(y handle) {
        // Both providers are read on every call. The handle is not passed on, so saved state never
        // reaches the view model.
        return new ResetPasswordViewModel(apiClient.get(), application.get());
    }
}
