/*
 * Ignores the incoming token and swaps in a car fetch from the view model's repository, with each
 * emitted list passing through CarListStorer.
 */
package app.auth.pin

import app.account.data.CarListStorer
import app.account.data.CarRepository
import zalrivex.client.screens.authorization.pin.PinEntryViewModel
import io.reactivex.functions.Function

class TokenFetchMapper<T, R>(private val model : PinEntryViewModel) : Function<T, R> {
    override fun apply(token: T & Any): R {
        val repository: CarRepository = model.carRepository
        return repository.authorizedApi.getCars().map(CarListStorer(repository)) as R
    }
}
