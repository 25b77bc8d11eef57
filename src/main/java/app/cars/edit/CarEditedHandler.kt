package app.cars.edit

import app.zalrivex.client.R
import zalrivex.client.screens.cars.edit.EditCarViewModel
import q0.a.s.d

class CarEditedHandler<T>(private val viewModel: EditCarViewModel) : d<T> {
    override fun accept(result: T) {
        // The result value is unused; any success shows the fixed message.
        viewModel.successMessage.j(viewModel.context.getString(R.string.car_edited))
        viewModel.dismissEvent.j(null)
    }
}
