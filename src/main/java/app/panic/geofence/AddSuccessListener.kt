/*
 * Logs a debug line under the PowerButtonService tag once a geofence add succeeds.
 */
package app.panic.geofence

import android.util.Log

import com.google.android.gms.tasks.OnSuccessListener

object AddSuccessListener : OnSuccessListener<Void> {

    override fun onSuccess(result: Void?) {
        Log.d("PowerButtonService", "Geofences added")
    }
}
