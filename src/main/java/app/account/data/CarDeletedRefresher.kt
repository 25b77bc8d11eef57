package app.account.data

import zalrivex.client.api.models.response.CarResponse
import zalrivex.client.api.models.response.SingleCarResponse
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Discards the reply to a car deletion and reloads the full car list from the server.
 */
class CarDeletedRefresher(val owner: CarRepository) : Function<SingleCarResponse, ObservableSource<CarResponse>> {
    override fun apply(value: SingleCarResponse): ObservableSource<CarResponse> = owner.authorizedApi.getCars()
}
