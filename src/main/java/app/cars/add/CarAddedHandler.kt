package app.cars.add

import app.zalrivex.client.R
import zalrivex.client.screens.cars.add.AddCarViewModel
import q0.a.s.d

class CarAddedHandler<T>(private val viewModel: AddCarViewModel) : d<T> {
    override fun accept(result: T) {
        // The result value is unused; any success shows the fixed message.
        viewModel.successMessage.j(viewModel.context.getString(R.string.car_added))
        viewModel.dismissEvent.j(null)
    }
}
