/*
 * After an address deletion, briefly sets the deletion-confirmed message and clears it. It then
 * replaces the displayed addresses with the refreshed list, which may be null.
 */
package app.profile.view

import app.zalrivex.client.R
import zalrivex.client.models.Address
import zalrivex.client.screens.profile.view.ViewProfileViewModel
import io.reactivex.functions.Consumer

class AddressesUpdatedConsumer(
    val model: ViewProfileViewModel
) : Consumer<List<Address>?> {

    override fun accept(addresses: List<Address>?) {
        model.message.value = model.context.getString(R.string.delete_address_confirm)
        model.message.value = null
        model.addresses.value = addresses
    }
}
