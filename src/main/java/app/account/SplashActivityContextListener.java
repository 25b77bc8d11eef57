/*
 * Injects a GeneratedSplashActivity once its context becomes available, through the
 * SplashActivityInjector view of the activity's generated component.
 */
package app.account;

import android.content.Context;

import zalrivex.client.screens.splash.SplashActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class SplashActivityContextListener implements  OnContextAvailableListener {
    public final GeneratedSplashActivity activity;

    public SplashActivityContextListener(GeneratedSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {

        // The flag is set before inject runs, so later context callbacks skip injection even if
        // this call throws.
        if (!activity.injected) {
            activity.injected = true;
            ((SplashActivityInjector) activity.generatedComponent())
                    .inject((SplashActivity) activity);
        }
    }
}
