/*
 * Uploads the given photos to the car named in a save reply, chaining the upload after that reply
 * arrives.
 */
package app.account.data

import com.google.gson.JsonObject
import zalrivex.client.api.models.response.SingleCarResponse
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import okhttp3.MultipartBody

class CarLinker(val owner: CarRepository, val photos: java.util.ArrayList<MultipartBody.Part>) : Function<SingleCarResponse, ObservableSource<JsonObject>> {
    /**
     * Both the reply data and its id must be non-null; otherwise apply throws a
     * NullPointerException.
     */
    override fun apply(response: SingleCarResponse): ObservableSource<JsonObject> = owner.authorizedApi.uploadCarPhoto(photos, response.data!!.id!!)
}
