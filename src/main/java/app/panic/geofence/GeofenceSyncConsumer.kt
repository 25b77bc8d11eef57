/*
 * Turns a geofence list response from the server into one geofencing request that replaces the
 * service's current fences. Each item becomes a circular fence keyed by its id as text, which
 * never expires and fires on both enter and exit. The request also fires an enter at once if the
 * device is already inside a fence. The old fences are removed first, and GeofenceAddListener adds
 * the new set only after that removal task completes.
 */
package app.panic.geofence

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest

import zalrivex.client.api.models.common.GeoFenceItem
import zalrivex.client.api.models.response.BaseResponse
import zalrivex.client.panic.services.PowerButtonService

import io.reactivex.functions.Consumer

class GeofenceSyncConsumer(val service: PowerButtonService) : Consumer<Any> {

    override fun accept(t: Any?) {
        val fencesData = (t as BaseResponse<*>).data as List<GeoFenceItem>

        val geofenceList = ArrayList<Geofence>()

        fencesData.forEach { fenceItem ->

            geofenceList.add(
                Geofence.Builder()
                    .setRequestId(fenceItem.id.toString())
                    .setCircularRegion(
                        fenceItem.lat,
                        fenceItem.lon,
                        fenceItem.radius
                    )
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build()
            )
        }

        // An empty list builds no request and leaves the fences already registered in place.
        if (geofenceList.isNotEmpty()) {
            val geofencingRequest = GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(geofenceList)
                .build()

            service.geofencingClient.removeGeofences(service.geofencePendingIntent)
                ?.addOnCompleteListener(GeofenceAddListener(this, geofencingRequest))
        }
    }
}
