package app.di;

import app.location.NotificationsServiceInjector;
import app.di.panic.geofence.GeofenceServiceInjector;
import app.di.panic.geofence.GeofenceTransitionServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Combines the service-level injector interfaces into one abstract type.
 */
public abstract class ServiceComponentBase implements
        GeneratedComponent,
        ServiceComponent,
        GeofenceServiceInjector,
        GeofenceTransitionServiceInjector,
        NotificationsServiceInjector {
}
