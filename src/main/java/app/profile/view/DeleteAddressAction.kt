/*
 * Deletes an address on the server, then refreshes and stores the address list through the
 * repository. The updated list or the error message is published to the view model.
 */
package app.profile.view

import app.account.data.AddressRefreshMapper
import app.account.data.AddressListStorer
import app.rx.consumers.AppUtils
import zalrivex.client.models.Address
import zalrivex.client.screens.profile.view.ViewProfileFragment

class DeleteAddressAction(
    private val fragment: ViewProfileFragment,
    private val address: Address
) : () -> Unit {

    override fun invoke() {
        val model = fragment.viewModel
        val repository = model.addressRepository
        // Requires the address to have an id; a null id throws before any request is made.
        val deleted = repository.authorizedApi.deleteAddress(address.id!!)
            .flatMap(AddressRefreshMapper(repository)).map(AddressListStorer(repository))
        AppUtils.emptySubscribe(
            AppUtils.observerNotify(deleted)
                .doOnNext(AddressesUpdatedConsumer(model)).doOnError(AddressErrorConsumer(model))
        )
    }
}
