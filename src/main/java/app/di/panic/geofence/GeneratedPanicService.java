package app.di.panic.geofence;

import android.app.Service;

import zalrivex.client.panic.services.PanicService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Subclasses must be PanicService, because onCreate casts this to it.
 */
public abstract class GeneratedPanicService extends Service implements GeneratedComponentManager {

    /**
     * The component manager instance for this class.
     */
    public volatile ServiceComponentManager componentManager;

    /**
     * The lock for synchronizing the component manager instance.
     */
    public final Object componentLock = new Object();

    /**
     * Boolean to used to track whether or not the field injection was performed for the instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((PanicServiceInjector) generatedComponent())
                    .injectPanicService((PanicService) this);
        }
        super.onCreate();
    }
}
