/*
 * Moves the map camera, at zoom 20, to a point posted as a (point, tag) Pair.
 */
package app.address.add.di

import androidx.lifecycle.Observer
import app.zalrivex.client.R
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import zalrivex.client.screens.address.add.AddAddressFragment

class CameraMoveObserver(val fragment: AddAddressFragment) : Observer<Any> {
    override fun onChanged(t: Any?) {
        val point = t as Pair<Point, Int>
        // Only tag 3, posted by MapPointConsumer, moves it; LocationUpdater posts tag 1 and moves
        // the camera itself.
        if (point.second == 3) {
            fragment.view?.findViewById<MapView>(R.id.mapView)!!.map.move(
                CameraPosition(point.first, 20f, 0f, 0f)
            )
        }
    }
}
