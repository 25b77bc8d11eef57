/*
 * Replaces a single-address reply with a fresh request for the whole address list, so callers get
 * the updated list.
 */
package app.account.data

import zalrivex.client.api.models.response.AddressResponse
import zalrivex.client.api.models.response.SingleAddressResponse
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AddressRefreshMapper(val owner: AddressRepository) : Function<SingleAddressResponse, ObservableSource<AddressResponse>> {
    override fun apply(value: SingleAddressResponse): ObservableSource<AddressResponse> = owner.authorizedApi.getAddresses()
}
