/*
 * Provides one shared listener for location-settings checks that ignores the response; reuse
 * instance rather than constructing new ones.
 */
package app.common

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener

class LocationSettingsSuccessListener : OnSuccessListener<LocationSettingsResponse> {
    companion object {
        val instance = LocationSettingsSuccessListener()
    }

    override fun onSuccess(locationSettingsResponse: LocationSettingsResponse?) {
    }
}
