package app.address.add.di

import zalrivex.client.api.models.common.AddressQueryResult
import zalrivex.client.screens.address.add.AddAddressViewModel
import io.reactivex.functions.Consumer

class AddressQueryHandler<T>(val model: AddAddressViewModel) : Consumer<T> {
	override fun accept(t: T) {
		val result = t as AddressQueryResult

		val l = result.locality
		val a = result.area
		val s = result.street
		val h = result.house

		// streetName takes locality, then area, then empty. Empty strings overwrite, so an earlier
		// lookup leaves nothing behind.
		when {
			l != null && l.isNotEmpty() -> model.streetName.value = l
			a != null && a.isNotEmpty() -> model.streetName.value = a
			else -> model.streetName.value = ""
		}

		when {
			// houseNumber takes the street part and entrance takes the house part.
			s != null && s.isNotEmpty() -> model.houseNumber.value = s
			else -> model.houseNumber.value = ""
		}

		when {
			h != null && h.isNotEmpty() -> model.entrance.value = h
			else -> model.entrance.value = ""
		}
	}
}
