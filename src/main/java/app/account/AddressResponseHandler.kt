/*
 * Maps an address response to its data list, saving a non-null list to preferences first; a null
 * list is returned without being saved.
 */
package app.account

import zalrivex.client.api.models.response.AddressResponse
import zalrivex.client.models.Address
import io.reactivex.functions.Function

class AddressResponseHandler(private val interactor: AccountInteractor) : Function<AddressResponse, List<Address>?> {

    override fun apply(response: AddressResponse): List<Address>? {
        val data = response.data
        if (data != null) {
            interactor.persistable.setAddresses(data)
        }
        return response.data
    }
}
