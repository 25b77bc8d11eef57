package app.di.geofence;

import zalrivex.client.geofence.GeofenceBroadcastReceiver;

/**
 * BaseGeofenceReceiver casts the application's component to this type before injecting.
 */
public interface GeofenceReceiverInjector {
    void injectGeofenceReceiver(GeofenceBroadcastReceiver receiver);
}
