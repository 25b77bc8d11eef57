package app.cars.add

import zalrivex.client.screens.cars.add.AddCarViewModel
import q0.a.s.d

class CarAddFailedHandler<T>(private val viewModel: AddCarViewModel) : d<T> {
    override fun accept(error: T) {
        // The error must be a Throwable, and its message may be null.
        viewModel.errorMessage.j((error as Throwable).message)
        viewModel.loading.j(false)
        viewModel.showError.j(true)
    }
}
