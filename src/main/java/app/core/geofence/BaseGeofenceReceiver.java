/*
 * Injects the receiver's dependencies from the application's component on its first broadcast; a
 * double-checked lock on injected makes that happen once per instance.
 */
package app.core.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.geofence.GeofenceReceiverInjector;

import zalrivex.client.geofence.GeofenceBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Subclasses must be GeofenceBroadcastReceiver, because onReceive casts this to it.
 */
public abstract class BaseGeofenceReceiver extends BroadcastReceiver {
    /**
     * Volatile, so the unlocked check sees a true that another thread wrote under the lock.
     */
    public volatile boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (componentLock) {
                // Checked again because a thread that waited for the lock must not inject a second
                // time.
                if (!injected) {
                    ((GeofenceReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectGeofenceReceiver((GeofenceBroadcastReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
