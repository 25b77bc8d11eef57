package app.address.add.di

import app.zalrivex.client.R
import zalrivex.client.screens.address.add.AddAddressViewModel
import io.reactivex.functions.Consumer

class AddedMessageConsumer<T>(val model: AddAddressViewModel) : Consumer<T> {
    override fun accept(t: T) {
		// The success text is delivered through message, the success-toast LiveData. event is then set to null.
		model.message.value = model.context.getString(R.string.address_added)
        model.event.value = null
    }
}
