/*
 * Reacts to the outcome of a location settings check. On success it first clears the fences
 * registered under the service's pending intent, when location permissions are held. It then
 * fetches the geofence list from the API on the IO scheduler and hands it to GeofenceSyncConsumer,
 * dropping any request error. A failed check does nothing here.
 */
package app.panic.geofence

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import zalrivex.client.panic.services.PowerButtonService

class LocationSettingsCompleteListener(private val service: PowerButtonService) :
    OnCompleteListener<LocationSettingsResponse> {

    override fun onComplete(task: Task<LocationSettingsResponse>) {
        if (task.isSuccessful) {


            if (service.hasLocationPermissions()) {
                service.geofencingClient.removeGeofences(service.geofencePendingIntent)?.run {

                    addOnSuccessListener(RemoveSuccessListener)
                    addOnFailureListener(RemoveFailureListener)
                }
            }

            service.authorizedApi.getGeofences()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                    GeofenceSyncConsumer(service),
                    ErrorIgnoringConsumer
                )
        }
    }
}
