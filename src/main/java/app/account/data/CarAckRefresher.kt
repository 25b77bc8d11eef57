/*
 * Ignores the JSON acknowledgement it receives and reloads the full car list from the authorized
 * API.
 */
package app.account.data

import com.google.gson.JsonObject
import zalrivex.client.api.models.response.CarResponse
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class CarAckRefresher(val owner: CarRepository) : Function<JsonObject, ObservableSource<CarResponse>> {
    override fun apply(value: JsonObject): ObservableSource<CarResponse> = owner.authorizedApi.getCars()
}
