package app.auth;

import android.content.Context;

import zalrivex.client.screens.authorization.AuthorizationActivity;

/**
 * Adapts a {@link AuthorizationActivityBase} to perform injection.
 */
public class AuthorizationActivityContextListener implements l0.a.d.b {

    public final AuthorizationActivityBase activityBase;

    public AuthorizationActivityContextListener(AuthorizationActivityBase activityBase) {
        this.activityBase = activityBase;
    }

    /**
     * The injected flag makes repeated callbacks inject at most once per activity instance.
     */
    @Override
    public void a(Context context) {
        if (!activityBase.injected) {
            activityBase.injected = true;
            ((AuthorizationActivityInjector) activityBase.e())
                    .injectAuthorizationActivity((AuthorizationActivity) activityBase);
        }
    }
}
