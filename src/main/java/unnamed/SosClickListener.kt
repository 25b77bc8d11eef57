/*
 * Dispatches one click handler on an integer action code, and each code drives the SosFragment
 * passed in as an untyped target. Code 0 starts the panic flow only when the GPS provider is on.
 * It expands the bottom sheet, calls triggerPanic and sends a "panic" log event through the
 * presenter's interactor, then registers that subscription with the presenter. With GPS off, it
 * runs a location-settings check instead. Codes 1 and 2 expand or collapse the sheet, and code 3
 * hides the panic-sound layout and stops the alarm player.
 */
package unnamed

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import app.common.LocationSettingsSuccessListener
import app.common.ResolutionFailureListener
import app.rx.consumers.applySchedulers
import app.rx.consumers.emptySubscribe
import app.zalrivex.client.R
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import zalrivex.client.api.models.common.ZalrivexLogEvent
import zalrivex.client.screens.sos.SosFragment

/**
 * action picks the branch in onClick, and target must be a SosFragment for every handled code, or
 * the cast throws ClassCastException.
 */
class SosClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = (target as SosFragment).activity
                // A fragment that is not attached to an activity has a null activity, and the
                // click then does nothing.
                if (activity != null) {
                    val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        SosFragment.getSheetBehavior(target).setState(BottomSheetBehavior.STATE_EXPANDED)
                        target.presenterOrThrow.triggerPanic()

                        // The payload nests app, device and firmware details under separate keys;
                        // counts and SDK level go in as numbers and the rest as strings.
                        val jsonObject = JsonObject().apply {
                            addProperty("platform", "android")
                            add("app_information", JsonObject().apply {
                                addProperty("version_name", "1.1.144")
                                addProperty("version_code", 144)
                            })
                            add("device_information", JsonObject().apply {
                                addProperty("brand", Build.BRAND)
                                addProperty("device", Build.DEVICE)
                                addProperty("model", Build.MODEL)
                                addProperty("id", Build.ID)
                                addProperty("product", Build.PRODUCT)
                            })
                            add("firmware_information", JsonObject().apply {
                                addProperty("sdk_version", Build.VERSION.SDK_INT)
                                addProperty("release", Build.VERSION.RELEASE)
                                addProperty("incremental", Build.VERSION.INCREMENTAL)
                            })
                        }
                        val eventObject = ZalrivexLogEvent("panic", "sos-button/tap-in", "app", jsonObject)
                        val presenter = target.presenterOrThrow
                        val disposable = presenter.interactor.sendLogEvent(eventObject)
                            .applySchedulers()
                            .emptySubscribe()
                        // The disposable from the subscription is handed to the presenter rather
                        // than dropped here.
                        presenter.addDisposable(disposable)
                        // Returning here means the location-settings check below runs only when
                        // GPS is off.
                        return
                    }
                    // GPS is off: ask the user to enable high-accuracy location
                    LocationRequest.create().apply {
                        // High accuracy, a 10000 ms interval and a 2000 ms fastest interval
                        // describe the settings being checked; no location updates are started
                        // here.
                        setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        setInterval(10000)
                        setFastestInterval(2000)
                    }.let {
                        // Success goes to the shared LocationSettingsSuccessListener instance, and
                        // failure goes to a ResolutionFailureListener bound to this activity.
                        LocationServices.getSettingsClient(activity).checkLocationSettings(
                            LocationSettingsRequest.Builder().addLocationRequest(it).build()
                        ).addOnSuccessListener(LocationSettingsSuccessListener.instance)
                            .addOnFailureListener(ResolutionFailureListener(activity))
                    }
                } else {
                    return
                }
            }
            1 -> SosFragment.getSheetBehavior(target as SosFragment).setState(BottomSheetBehavior.STATE_EXPANDED)
            2 -> SosFragment.getSheetBehavior(target as SosFragment).setState(BottomSheetBehavior.STATE_COLLAPSED)
            // requireView throws IllegalStateException if the fragment currently has no view.
            3 -> {
                (target as SosFragment).requireView()
                    .findViewById<RelativeLayout>(R.id.rlPanicSound)
                    .visibility = View.GONE

                // If alarmPlayer is null, stop is skipped and only the layout is hidden.
                target.alarmPlayer?.stop()
            }
            else -> throw NullPointerException()
        }
    }
}
