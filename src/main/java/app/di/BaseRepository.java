package app.di;

import app.location.NotificationsServiceInjector;
import app.di.panic.geofence.GeofenceServiceInjector;
import app.di.panic.geofence.GeofenceTransitionServiceInjector;

/**
 * Combines the service-level injector interfaces into one abstract type.
 */
public abstract class BaseRepository implements
        n0.a.b.a,
        GeofenceServiceInjector,
        GeofenceTransitionServiceInjector,
        NotificationsServiceInjector {
}
