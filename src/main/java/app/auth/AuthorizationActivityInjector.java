package app.auth;

import zalrivex.client.screens.authorization.AuthorizationActivity;

/**
 * The object returned by the activity's e() must implement this, or the listener's cast throws.
 */
public interface AuthorizationActivityInjector {
    void injectAuthorizationActivity(AuthorizationActivity authorizationActivity);
}
