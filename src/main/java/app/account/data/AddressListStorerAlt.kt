package app.account.data

import zalrivex.client.api.models.response.AddressResponse
import zalrivex.client.models.Address
import io.reactivex.functions.Function

/**
 * Caches the list only when present; a null list passes through and keeps the cache.
 */
class AddressListStorerAlt(val owner: AddressRepository) : Function<AddressResponse, List<Address>?> {
    override fun apply(value: AddressResponse): List<Address>? {
        value.data?.let { owner.persistable.addresses = it }
        return value.data
    }
}
