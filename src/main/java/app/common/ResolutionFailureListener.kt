package app.common

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener

class ResolutionFailureListener(private val activity: Activity) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Expects an ApiException; any other exception type fails this cast.
        val statusCode = (e as ApiException).statusCode
        // Other status codes, such as settings that cannot be changed, are left unhandled.
        when (statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult().
                    val rae = e as ResolvableApiException
                    // The activity receives the user's choice in onActivityResult under request
                    // code 1001.
                    rae.startResolutionForResult(activity, 1001)
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
        }
    }
}
