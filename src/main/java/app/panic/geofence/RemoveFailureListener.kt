/*
 * Logs a debug line when removing geofences fails, without recording the error itself.
 */
package app.panic.geofence

import android.util.Log

import com.google.android.gms.tasks.OnFailureListener

object RemoveFailureListener : OnFailureListener {

    override fun onFailure(error: Exception) {
        Log.d("PowerButtonService", "Failed to remove geofences")
    }
}
