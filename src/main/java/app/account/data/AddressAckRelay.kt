/*
 * Discards the JSON acknowledgement passed in and requests the complete address list again from
 * the authorized API.
 */
package app.account.data

import com.google.gson.JsonObject
import zalrivex.client.api.models.response.AddressResponse
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AddressAckRelay(val owner: AddressRepository) : Function<JsonObject, ObservableSource<AddressResponse>> {
    override fun apply(value: JsonObject): ObservableSource<AddressResponse> = owner.authorizedApi.getAddresses()
}
