/*
 * Context-available callback that injects its AuthorizationActivityBase at most once through the
 * activity's generated component.
 */
package app.auth;

import android.content.Context;

import zalrivex.client.screens.authorization.AuthorizationActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Adapts a {@link AuthorizationActivityBase} to perform injection.
 */
public class AuthorizationActivityContextListener implements OnContextAvailableListener {

    /**
     * Activity to inject; the cast in onContextAvailable requires it to be an
     * AuthorizationActivity.
     */
    public final AuthorizationActivityBase activityBase;

    public AuthorizationActivityContextListener(AuthorizationActivityBase activityBase) {
        this.activityBase = activityBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The activity's injected flag makes repeated callbacks skip injection; it is set before
        // the injection call runs.
        if (!activityBase.injected) {
            activityBase.injected = true;
            ((AuthorizationActivityInjector) activityBase.generatedComponent())
                    .injectAuthorizationActivity((AuthorizationActivity) activityBase);
        }
    }
}
