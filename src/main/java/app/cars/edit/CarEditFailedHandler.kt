package app.cars.edit

import zalrivex.client.screens.cars.edit.EditCarViewModel
import q0.a.s.d

class CarEditFailedHandler<T>(private val viewModel: EditCarViewModel) : d<T> {
    override fun accept(error: T) {
        // The error must be a Throwable, and a null message is posted unchanged.
        viewModel.errorMessage.j((error as Throwable).message)
        viewModel.loading.j(false)
        viewModel.showError.j(true)
    }
}
