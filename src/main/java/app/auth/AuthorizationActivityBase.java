/*
 * Base Activity that ties AuthorizationActivity into Hilt. Its constructor registers a listener
 * that injects the activity once a context is available. generatedComponent() lazily builds the
 * activity component, which that listener and the default ViewModel factory both use.
 */
package app.auth;

import app.locale.LocaleActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AuthorizationActivityBase extends LocaleActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /** Whether this Activity has been injected yet. */
    public boolean injected = false;

    public AuthorizationActivityBase() {
        // Injection is deferred to the context-available callback instead of running here in the
        // constructor.
        addOnContextAvailableListener(new AuthorizationActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock; the volatile field lets later calls skip
        // the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default ViewModels for this activity come from Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
