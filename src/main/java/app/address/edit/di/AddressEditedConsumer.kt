package app.address.edit.di

import app.zalrivex.client.R
import zalrivex.client.screens.address.edit.EditAddressViewModel
import io.reactivex.functions.Consumer

class AddressEditedConsumer(val viewModel: EditAddressViewModel) : Consumer<Any> {
    override fun accept(t: Any?) {
        t as Boolean
        // The Boolean is only type-checked; a message is shown and event is set to null.
        viewModel.message.value = viewModel.context.getString(R.string.address_edited)
        viewModel.event.value = null
    }
}
