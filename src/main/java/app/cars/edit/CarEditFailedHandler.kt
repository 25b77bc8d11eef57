/*
 * Reports a failed car edit: shows the Throwable's message, hides progress and re-enables input. A
 * non-Throwable value would fail the cast.
 */
package app.cars.edit

import zalrivex.client.screens.cars.edit.EditCarViewModel
import io.reactivex.functions.Consumer

class CarEditFailedHandler<T>(private val viewModel: EditCarViewModel) : Consumer<T> {
    override fun accept(error: T) {
        viewModel.errorMessage.setValue((error as Throwable).message)
        viewModel.progressVisible.setValue(false)
        viewModel.inputEnabled.setValue(true)
    }
}
