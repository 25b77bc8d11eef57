package app.di;

import app.di.geofence.GeofenceListenerInjector;
import app.widget.AppWidgetInjector;

import n0.a.a.c.c.b;
import n0.a.b.a;

/**
 * Implements AppInitializer, so a subclass can satisfy the cast in ZalrivexApplication.onCreate.
 */
public abstract class BaseFragment implements
        b.b_2,
        n0.a.a.c.c.f.a,
        a,
        AppInitializer,
        GeofenceListenerInjector,
        AppWidgetInjector {
}
