/*
 * Turns each location fix from the map location service into a panic details event that carries
 * the fixed comment text and the coordinates, posted through AppState.
 */
package app.di.sos

import app.di.AppState
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationStatus
import zalrivex.client.panic.events.PanicDetailsEvent

class LocationDetailsListener(private val details: String) : LocationListener {
    override fun onLocationUpdated(location: Location) {
        with(location.position) {
            AppState.postEvent(PanicDetailsEvent(comment = details, lat = latitude, long = longitude))
        }
    }

    /**
     * Status changes are ignored, so only position updates produce events.
     */
    override fun onLocationStatusUpdated(status: LocationStatus) {
    }
}
