/*
 * Posts each non-null map point to pointState tagged 3, which CameraMoveObserver then moves to;
 * nulls are dropped.
 */
package app.address.add.di

import com.yandex.mapkit.geometry.Point
import zalrivex.client.screens.address.add.AddAddressViewModel
import io.reactivex.functions.Consumer

class MapPointConsumer(val model: AddAddressViewModel) : Consumer<Point?> {
	override fun accept(t: Point?) {
		if (t != null) {
			model.pointState.value = Pair(t, 3)
		}
	}
}
