package app.auth.pin

import app.account.data.CarListStorer
import app.account.data.CarRepository
import zalrivex.client.screens.authorization.pin.PinEntryViewModel
import q0.a.s.f

class TokenFetchMapper<T, R>(private val model : PinEntryViewModel) : f<T, R> {
    /**
     * The token value is ignored; it only triggers fetching and storing the cars.
     */
    override fun apply(token: T): R {
        val repository: CarRepository = model.carRepository
        return repository.authorizedApi.getCars().j(CarListStorer(repository)) as R
    }
}
