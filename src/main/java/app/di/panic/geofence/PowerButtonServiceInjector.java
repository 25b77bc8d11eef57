package app.di.panic.geofence;

import zalrivex.client.panic.services.PowerButtonService;

/**
 * GeneratedPowerButtonService casts the result of generatedComponent() to this type before injecting.
 */
public interface PowerButtonServiceInjector {
    void injectPowerButtonService(PowerButtonService service);
}
