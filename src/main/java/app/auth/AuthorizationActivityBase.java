package app.auth;

import app.locale.LocaleActivity;

import l0.r.c0;

/**
 * Base for AuthorizationActivity. The listener's cast means only that class may extend it.
 */
public abstract class AuthorizationActivityBase extends LocaleActivity implements n0.a.b.b {
    public volatile n0.a.a.c.c.a componentManager;

    public final Object componentLock = new Object();

    /** Whether this Activity has been injected yet. */
    public boolean injected = false;

    public AuthorizationActivityBase() {
        // Registered in the constructor so it is in place before the context becomes available.
        // Fields are injected during super.onCreate().
        addOnContextAvailableListener(new AuthorizationActivityContextListener(this));
    }

    @Override
    public final Object e() {
        // Double-checked locking. The volatile field publishes a fully built manager, and the lock
        // means only one is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new n0.a.a.c.c.a(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public c0.b getDefaultViewModelProviderFactory() {
        return m0.e.a.b.a.l(this);
    }
}
