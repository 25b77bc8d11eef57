/*
 * Reports a failed car add: shows the Throwable's message, hides progress and re-enables input. A
 * non-Throwable value would fail the cast.
 */
package app.cars.add

import zalrivex.client.screens.cars.add.AddCarViewModel
import io.reactivex.functions.Consumer

class CarAddFailedHandler<T>(private val viewModel: AddCarViewModel) : Consumer<T> {
    override fun accept(error: T) {
        viewModel.errorMessage.setValue((error as Throwable).message)
        viewModel.progressVisible.setValue(false)
        viewModel.inputEnabled.setValue(true)
    }
}
