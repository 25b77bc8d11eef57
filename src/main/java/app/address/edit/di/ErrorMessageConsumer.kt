package app.address.edit.di

import zalrivex.client.screens.address.edit.EditAddressViewModel
import io.reactivex.functions.Consumer

class ErrorMessageConsumer(val viewModel: EditAddressViewModel) : Consumer<Any> {
    override fun accept(t: Any?) {
        t as Throwable
        // The error message, which may be null, becomes errorMessage; progress ends.
        viewModel.errorMessage.value = t.message
        viewModel.progress.value = false
        viewModel.isEnabled.value = true
    }
}
