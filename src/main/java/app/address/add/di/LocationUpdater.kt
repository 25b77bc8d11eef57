/*
 * On each location update, records the position in pointState with tag 1 and moves the map camera
 * there at zoom 20.
 */
package app.address.add.di

import app.zalrivex.client.R
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationStatus
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import zalrivex.client.screens.address.add.AddAddressFragment

class LocationUpdater(val fragment: AddAddressFragment) : LocationListener {
    override fun onLocationStatusUpdated(status: LocationStatus) {
    }

    override fun onLocationUpdated(location: Location) {
        fragment.viewModel.pointState.value = Pair(location.position, 1)
        // Throws if the fragment has no view; the pointState write has already happened by then.
        val mapView = fragment.view?.findViewById<MapView>(R.id.mapView)!!
        mapView.map.move(
            CameraPosition(location.position, 20f, 0f, 0f)
        )
    }
}
