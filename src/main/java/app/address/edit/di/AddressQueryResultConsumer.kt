/*
 * Copies a reverse-geocoded AddressQueryResult into the view model's city, street and building
 * fields. Each of the three fields is always assigned: it gets the source value when that is
 * non-empty and an empty string otherwise, so text from an earlier lookup does not remain.
 */
package app.address.edit.di

import zalrivex.client.api.models.common.AddressQueryResult
import zalrivex.client.screens.address.edit.EditAddressViewModel
import io.reactivex.functions.Consumer

class AddressQueryResultConsumer(val viewModel: EditAddressViewModel) : Consumer<Any> {
    override fun accept(t: Any?) {
        t as AddressQueryResult
        val city = t.locality
        val district = t.area
        val street = t.street
        val house = t.house
        // City falls back to area when locality is null or empty; for example, locality "" with
        // area "Central" gives city "Central", and if both are empty the city is "".
        if (city.isNullOrEmpty().not()) {
            viewModel.city.value = city
        } else {
            if (district.isNullOrEmpty().not()) {
                viewModel.city.value = district
            } else {
                viewModel.city.value = ""
            }
        }
        if (street.isNullOrEmpty().not()) {
            viewModel.street.value = street
        } else {
            viewModel.street.value = ""
        }
        if (house.isNullOrEmpty().not()) {
            viewModel.building.value = house
        } else {
            viewModel.building.value = ""
    }
    }
}
