/*
 * Observes point-and-source pairs and moves the map camera to the point, at zoom 20 with zero
 * azimuth and tilt.
 */
package app.address.edit.di

import androidx.lifecycle.Observer
import app.zalrivex.client.R
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import zalrivex.client.screens.address.edit.EditAddressFragment

class MapMoveObserver(val fragment: EditAddressFragment) : Observer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        val posWithSource: Pair<Point, Int> = t as Pair<Point, Int>
        // Only source 3, the tag PointConsumer sets, moves the camera here;
        // EditAddressLocationListener tags its points 1 and moves the map itself.
        if (posWithSource.second == 3) {
            (fragment.findCachedViewById(R.id.mapView) as MapView).map.move(
                CameraPosition(posWithSource.first, 20.0f, 0.0f, 0.0f))
        }
    }
}
