package app.di.panic.geofence;

import zalrivex.client.panic.services.PanicService;

/**
 * GeneratedPanicService casts the result of generatedComponent() to this type before injecting.
 */
public interface PanicServiceInjector {
    void injectPanicService(PanicService service);
}
