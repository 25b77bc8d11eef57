/*
 * Abstract base for the service-scoped Hilt component, gathering the three service injector
 * interfaces so one concrete subclass implements them all.
 */
package app.di;

import app.location.NotificationsServiceInjector;
import app.di.panic.geofence.PowerButtonServiceInjector;
import app.di.panic.geofence.PanicServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements
        GeneratedComponent,
        ServiceComponent,
        PowerButtonServiceInjector,
        PanicServiceInjector,
        NotificationsServiceInjector {
}
