package app.address.add.di

import zalrivex.client.screens.address.add.AddAddressViewModel
import io.reactivex.functions.Consumer

class ErrorMessageConsumer<T>(val model: AddAddressViewModel) : Consumer<T> {
	override fun accept(t: T) {
		val error = t as Throwable
		// The message goes to cityResults. Busy is cleared and input re-enabled.
		model.cityResults.value = error.message
		model.isBusy.value = false
		model.isEnabled.value = true
	}
}
