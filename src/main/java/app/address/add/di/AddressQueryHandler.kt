package app.address.add.di

import zalrivex.client.api.models.common.AddressQueryResult
import zalrivex.client.screens.address.add.AddAddressViewModel
import io.reactivex.functions.Consumer

class AddressQueryHandler<T>(val model: AddAddressViewModel) : Consumer<T> {
	override fun accept(t: T) {
		val result = t as AddressQueryResult

		val locality = result.locality
		val area = result.area
		val street = result.street
		val house = result.house

		// city takes locality, then area, then empty. Empty strings overwrite, so an earlier
		// lookup leaves nothing behind.
		when {
			locality != null && locality.isNotEmpty() -> model.city.value = locality
			area != null && area.isNotEmpty() -> model.city.value = area
			else -> model.city.value = ""
		}

		when {
			// street takes the street part and building takes the house part.
			street != null && street.isNotEmpty() -> model.street.value = street
			else -> model.street.value = ""
		}

		when {
			house != null && house.isNotEmpty() -> model.building.value = house
			else -> model.building.value = ""
		}
	}
}
