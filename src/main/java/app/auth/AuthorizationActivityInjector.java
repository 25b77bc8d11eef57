package app.auth;

import zalrivex.client.screens.authorization.AuthorizationActivity;

/**
 * The object returned by the activity's generatedComponent() must implement this, or the listener's cast throws.
 */
public interface AuthorizationActivityInjector {
    void injectAuthorizationActivity(AuthorizationActivity authorizationActivity);
}
