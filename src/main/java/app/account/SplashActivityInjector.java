package app.account;

import zalrivex.client.screens.splash.SplashActivity;

/**
 * SplashActivityContextListener casts the result of generatedComponent() to this type before injecting.
 */
public interface SplashActivityInjector {
    void inject(SplashActivity activity);
}
