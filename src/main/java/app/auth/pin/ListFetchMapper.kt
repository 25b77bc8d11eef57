/*
 * Ignores its input and swaps in an address fetch from the view model's repository.
 */
package app.auth.pin

import app.account.data.AddressListStorer
import app.account.data.AddressRepository
import zalrivex.client.screens.authorization.pin.PinEntryViewModel
import io.reactivex.functions.Function

class ListFetchMapper<T, R>(private val model : PinEntryViewModel) : Function<T, R> {
    override fun apply(cars: T & Any): R {
        val repository: AddressRepository = model.addressRepository
        // Each emitted list goes through AddressListStorer, and the result is cast to R unchecked.
        return repository.authorizedApi.getAddresses().map(AddressListStorer(repository)) as R
    }
}
