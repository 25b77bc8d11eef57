/*
 * Receives MapKit location updates, records each position in the view model and centers the map on
 * it; status updates are ignored.
 */
package app.address.edit.di

import app.zalrivex.client.R
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationStatus
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import zalrivex.client.screens.address.edit.EditAddressFragment

class EditAddressLocationListener(val fragment: EditAddressFragment) : LocationListener {
    override fun onLocationUpdated(location: Location) {
        // Tags the position with source 1. MapMoveObserver only moves the map for source 3, so the
        // camera move on the next line is done here directly.
        fragment.viewModel.pointWithSource.value = Pair(location.position, 1)
        (fragment.findCachedViewById(R.id.mapView) as MapView).map.move(CameraPosition(location.position, 20.0f, 0.0f, 0.0f))
    }

    override fun onLocationStatusUpdated(locationStatus: LocationStatus) {}
}
