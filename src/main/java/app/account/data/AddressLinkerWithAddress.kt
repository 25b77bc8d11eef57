/*
 * Uploads the given photos to a known address once a save reply arrives, taking the target id from
 * that address instead of from the reply.
 */
package app.account.data

import com.google.gson.JsonObject
import zalrivex.client.api.models.response.SingleAddressResponse
import zalrivex.client.models.Address
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import okhttp3.MultipartBody

class AddressLinkerWithAddress(val owner: AddressRepository, val photos: java.util.ArrayList<MultipartBody.Part>, val address: Address) : Function<SingleAddressResponse, ObservableSource<JsonObject>> {
    /**
     * The reply is not read; the address passed in must have a non-null id, or apply throws.
     */
    override fun apply(value: SingleAddressResponse): ObservableSource<JsonObject> = owner.authorizedApi.uploadAddressPhoto(photos, address.id!!)
}
