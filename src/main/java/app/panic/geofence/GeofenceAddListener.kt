/*
 * Second step of a geofence refresh. Once the earlier removal task completes, whether it succeeded
 * or failed, this registers the given request with the service's geofencing client and pending
 * intent. It does so only while fine location permission is granted, and it reports the add's
 * outcome to the shared logging listeners.
 */
package app.panic.geofence

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class GeofenceAddListener(
    val owner: GeofenceSyncConsumer,
    val geofencingRequest: GeofencingRequest
    ) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (ContextCompat.checkSelfPermission(owner.service.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            owner.service.geofencingClient.addGeofences(geofencingRequest, owner.service.geofencePendingIntent)?.run {

                addOnSuccessListener(AddSuccessListener)
                addOnFailureListener(AddFailureListener)
            }
        }
    }
}
