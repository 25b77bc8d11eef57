/*
 * Turns fused location updates into the app-wide AppState.location and a PanicDetailsEvent for
 * each reported position. Construction logs a line, gets a FusedLocationProviderClient for the
 * given context and creates a LocationUpdateCallback. This class only stores the client and the
 * callback; nothing here registers the callback for updates. For each location, the coordinates of
 * the current panic client's saved address are used instead of the device's whenever that address
 * has an id.
 */
package app.panic

import android.content.Context
import app.di.AppState
import app.rx.consumers.AppUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.yandex.mapkit.geometry.Point
import zalrivex.client.panic.events.PanicDetailsEvent

class PanicLocationService(val context: Context) {

    var locationClient: FusedLocationProviderClient
    var locationCallback: LocationCallback

    object LocationInitMessage: () -> String {
        override fun invoke(): String {
            return "Initializing LocationUpdatesService"
        }
    }

    init {
        AppUtils.log("PanicService", LocationInitMessage)
        locationClient =
                LocationServices.getFusedLocationProviderClient(context)
        locationCallback = LocationUpdateCallback()
    }

    /**
     * Nested class without inner, so it holds no reference to the service and works only through
     * AppState.
     */
    class LocationUpdateCallback: LocationCallback() {
        /**
         * A null result is ignored. Each location in a batch is handled in order, so the last one
         * decides AppState.location.
         */
        override fun onLocationResult(result: LocationResult?) {
            if (result != null) {
                for (location in result.locations) {
                    val appState = AppState.instance
                    val lat = location.latitude
                    val lon = location.longitude
                    val panicData = AppState.panicData
                    val addressId = panicData?.client?.address?.id
                    if (addressId != null) {
                        // the client's saved address takes the place of the device location
                        val address =
                                AppState.panicData?.client?.address
                        // The Location carries only the point, with nulls for the optional fields
                        // and 0L for both times. For example, a device fix at 55.75, 37.61 with a
                        // saved address at 55.70, 37.50 stores 55.70, 37.50 and posts the address
                        // with those same coordinates.
                        AppState.location =
                                com.yandex.mapkit.location.Location(Point(address!!.latitude,
                                                                          address!!.longitude),
                                                                    null, null, null, null, null, null, 0L, 0L)
                        appState.postEvent(PanicDetailsEvent(address,
                                                                                lat =
                                                                                        address.latitude,
                                                                                long =
                                                                                        address.longitude))
                    } else {
                        AppState.location =
                                com.yandex.mapkit.location.Location(Point(lat,
                                                                          lon),
                                                                    null, null, null, null, null, null, 0L, 0L)
                        // Without a saved address id, the raw device coordinates are stored and
                        // posted, and the event carries no address.
                        appState.postEvent(PanicDetailsEvent(
                                lat = lat, long = lon))
                    }


                }
            }
        }
    }
}
