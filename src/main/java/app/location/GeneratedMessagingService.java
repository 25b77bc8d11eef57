package app.location;

import com.google.firebase.messaging.FirebaseMessagingService;

import zalrivex.client.service.NotificationsService;

/**
 * Subclasses must be NotificationsService, because onCreate casts this to it.
 */
public abstract class GeneratedMessagingService extends FirebaseMessagingService implements n0.a.b.b {

    /**
     * The component manager instance for this class.
     */
    public volatile n0.a.a.c.c.f componentManager;

    /**
     * The lock for synchronizing the component manager instance.
     */
    public final Object componentLock = new Object();

    /**
     * Boolean to used to track whether or not the field injection was performed for the instance.
     */
    public boolean injected = false;

    @Override
    public final Object e() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new n0.a.a.c.c.f(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so fields are set before the base service
        // starts. The flag limits it to once.
        if (!injected) {
            injected = true;
            ((NotificationsServiceInjector) e())
                    .inject((NotificationsService) this);
        }
        super.onCreate();
    }
}
