/*
 * Publishes a non-null Point to the view model's pointWithSource with source 3, which
 * MapMoveObserver acts on. A null input leaves the value unchanged.
 */
package app.address.edit.di

import com.yandex.mapkit.geometry.Point
import zalrivex.client.screens.address.edit.EditAddressViewModel
import io.reactivex.functions.Consumer

class PointConsumer(val viewModel: EditAddressViewModel) : Consumer<Any?> {
    override fun accept(t: Any?) {
        val point = t as Point?
        point?.let {
            viewModel.pointWithSource.value = Pair(it, 3)
        }
    }
}
