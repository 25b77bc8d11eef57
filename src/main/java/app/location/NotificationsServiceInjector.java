package app.location;

import zalrivex.client.service.NotificationsService;

/**
 * GeneratedMessagingService casts the result of generatedComponent() to this type before injecting.
 */
public interface NotificationsServiceInjector {
    void inject(NotificationsService service);
}
