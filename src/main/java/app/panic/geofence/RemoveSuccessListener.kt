/*
 * Logs a debug line under the PowerButtonService tag after geofences are removed.
 */
package app.panic.geofence

import android.util.Log

import com.google.android.gms.tasks.OnSuccessListener

object RemoveSuccessListener : OnSuccessListener<Void> {

    override fun onSuccess(result: Void?) {
        Log.d("PowerButtonService", "Geofences removed")
    }
}
