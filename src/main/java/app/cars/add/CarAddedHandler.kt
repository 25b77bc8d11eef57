/*
 * After a car is added, posts the car_added text to message and fires events with null, ignoring
 * the result itself.
 */
package app.cars.add

import app.zalrivex.client.R
import zalrivex.client.screens.cars.add.AddCarViewModel
import io.reactivex.functions.Consumer

class CarAddedHandler<T>(private val viewModel: AddCarViewModel) : Consumer<T> {
    override fun accept(result: T) {
        viewModel.message.setValue(viewModel.context.getString(R.string.car_added))
        viewModel.events.setValue(null)
    }
}
