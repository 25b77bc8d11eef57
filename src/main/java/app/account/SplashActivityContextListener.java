package app.account;

import android.content.Context;

import zalrivex.client.screens.splash.SplashActivity;

public class SplashActivityContextListener implements  l0.a.d.b {
    public final GeneratedSplashActivity activity;

    public SplashActivityContextListener(GeneratedSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {

        // Runs once the activity's context is available; the flag keeps a repeated callback from
        // injecting twice.
        if (!activity.injected) {
            activity.injected = true;
            ((SplashActivityInjector) activity.e())
                    .inject((SplashActivity) activity);
        }
    }
}
