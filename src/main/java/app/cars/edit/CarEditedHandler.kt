/*
 * After a car is edited, posts the car_edited text to message and fires events with null, ignoring
 * the result itself.
 */
package app.cars.edit

import app.zalrivex.client.R
import zalrivex.client.screens.cars.edit.EditCarViewModel
import io.reactivex.functions.Consumer

class CarEditedHandler<T>(private val viewModel: EditCarViewModel) : Consumer<T> {
    override fun accept(result: T) {
        viewModel.message.setValue(viewModel.context.getString(R.string.car_edited))
        viewModel.events.setValue(null)
    }
}
