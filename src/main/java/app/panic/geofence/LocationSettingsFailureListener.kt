/*
 * Handles a failed location settings check. A resolvable failure is only logged when
 * showResolution is set, while any other failure, or any failure with showResolution false, makes
 * the service request location settings again.
 */
package app.panic.geofence

import android.util.Log

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener

import zalrivex.client.panic.services.PowerButtonService

class LocationSettingsFailureListener(
    private val service: PowerButtonService,
    private val showResolution: Boolean
) : OnFailureListener {

    override fun onFailure(error: Exception) {

        if (error is ResolvableApiException && showResolution) {
            // Location settings are not satisfied. Ignore on PowerButtonService
            Log.d("PowerButtonService", "Error geting location settings resolution")
        } else {
            service.requestLocationSettings()
        }
    }
}
