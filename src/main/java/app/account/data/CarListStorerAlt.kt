package app.account.data

import zalrivex.client.api.models.response.CarResponse
import zalrivex.client.models.Car
import io.reactivex.functions.Function

/**
 * Caches the list only when present; null passes through and keeps the cache.
 */
class CarListStorerAlt(val owner: CarRepository) : Function<CarResponse, List<Car>?> {
    override fun apply(value: CarResponse): List<Car>? {
        value.data?.let { owner.persistable.cars = it }
        return value.data
    }
}
