/*
 * Unwraps a car response into its list of cars, storing it through setCars when present and
 * passing null through untouched.
 */
package app.account

import zalrivex.client.api.models.response.CarResponse
import zalrivex.client.models.Car
import io.reactivex.functions.Function

class CarResponseHandler(private val interactor: AccountInteractor) : Function<CarResponse, List<Car>?> {

    override fun apply(response: CarResponse): List<Car>? {
        val data = response.data
        if (data != null) {
            interactor.persistable.setCars(data)
        }
        return response.data
    }
}
