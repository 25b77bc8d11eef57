/*
 * Reacts to geofence broadcasts: after the base receiver's handling, it reads the GeofencingEvent
 * from the intent and logs any error code as text. For enter or exit transitions it requests a
 * single MapKit location update, delivered to a GeofenceLocationListener built from this receiver,
 * the transition type and one triggering geofence. Other transitions are only logged.
 */
package zalrivex.client.geofence

import android.content.Context
import android.content.Intent
import android.util.Log
import app.api.ZalrivexApi
import app.core.geofence.BaseGeofenceReceiver
import app.geofence.listener.GeofenceLocationListener
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.yandex.mapkit.MapKitFactory

class GeofenceBroadcastReceiver : BaseGeofenceReceiver() {

    /**
     * Lateinit and never assigned in this class, so it must be set before anything reads it, or
     * the access throws.
     */
    lateinit var authorizedApi: ZalrivexApi

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        GeofencingEvent.fromIntent(intent).run {
            when {
                hasError() -> {
                    Log.e(
                        "GeofenceReceiver",
                        "${GeofenceStatusCodes.getStatusCodeString(errorCode)}"
                    )
                }
                // Dwell and any other transition codes fall through to the debug log branch.
                geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ||
                        geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT -> {
                    if (triggeringGeofences.isNotEmpty()) {
                        // When several geofences trigger at once, only the first is passed on.
                        val geofence = triggeringGeofences.first()
                        try {
                            MapKitFactory.getInstance()
                                .createLocationManager()
                                .requestSingleUpdate(
                                    GeofenceLocationListener(
                                        this@GeofenceBroadcastReceiver,
                                        geofenceTransition,
                                        geofence
                                    )
                                )
                        } catch (e: Exception) { }
                    }
                }
                else -> {
                    Log.d("GeofenceReceiver", "onReceive: ")
                }
            }

        }
    }
}
