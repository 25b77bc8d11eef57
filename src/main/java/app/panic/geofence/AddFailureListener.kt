/*
 * Logs a failed geofence add as a warning, skipping errors without a message.
 */
package app.panic.geofence

import android.util.Log

import com.google.android.gms.tasks.OnFailureListener

object AddFailureListener : OnFailureListener {

    override fun onFailure(error: Exception) {
        error.message?.let { Log.w("PowerButtonService", it) }
    }
}
