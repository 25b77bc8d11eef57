package app.location;

import com.google.firebase.messaging.FirebaseMessagingService;

import zalrivex.client.service.NotificationsService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Subclasses must be NotificationsService, because onCreate casts this to it.
 */
public abstract class GeneratedMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {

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
        // Injection runs before super.onCreate(), so fields are set before the base service
        // starts. The flag limits it to once.
        if (!injected) {
            injected = true;
            ((NotificationsServiceInjector) generatedComponent())
                    .inject((NotificationsService) this);
        }
        super.onCreate();
    }
}
