package app.address.add.di

import zalrivex.client.screens.address.add.AddAddressViewModel
import io.reactivex.functions.Consumer

class ErrorMessageConsumer<T>(val model: AddAddressViewModel) : Consumer<T> {
	override fun accept(t: T) {
		val error = t as Throwable
		// The error text goes to message, the toast LiveData. Busy is cleared and input re-enabled.
		model.message.value = error.message
		model.isBusy.value = false
		model.isEnabled.value = true
	}
}
