/*
 * Uploads the given photos to a known car once a save reply arrives, taking the target id from
 * that car instead of from the reply.
 */
package app.account.data

import com.google.gson.JsonObject
import zalrivex.client.api.models.response.SingleCarResponse
import zalrivex.client.models.Car
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import okhttp3.MultipartBody

class CarLinkerWithCar(val owner: CarRepository, val photos: java.util.ArrayList<MultipartBody.Part>, val car: Car) : Function<SingleCarResponse, ObservableSource<JsonObject>> {
    /**
     * The reply is not read; the car passed in must have a non-null id, or apply throws.
     */
    override fun apply(value: SingleCarResponse): ObservableSource<JsonObject> = owner.authorizedApi.uploadCarPhoto(photos, car.id!!)
}
