package app.di;

import app.di.geofence.GeofenceReceiverInjector;
import app.widget.AppWidgetInjector;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Implements AppInitializer, so a subclass can satisfy the cast in ZalrivexApplication.onCreate.
 */
public abstract class AppComponentBase implements
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent,
        AppInitializer,
        GeofenceReceiverInjector,
        AppWidgetInjector {
}
