/*
 * Uploads the given photos to the address named in a save reply, chaining the upload after that
 * reply arrives.
 */
package app.account.data

import com.google.gson.JsonObject
import zalrivex.client.api.models.response.SingleAddressResponse
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import okhttp3.MultipartBody

class AddressLinker(val owner: AddressRepository, val photos: java.util.ArrayList<MultipartBody.Part>) : Function<SingleAddressResponse, ObservableSource<JsonObject>> {
    /**
     * Both the reply data and its id must be non-null; otherwise apply throws a
     * NullPointerException.
     */
    override fun apply(response: SingleAddressResponse): ObservableSource<JsonObject> = owner.authorizedApi.uploadAddressPhoto(photos, response.data!!.id!!)
}
