/*
 * Turns a JSON street search response into the street results list. Streets are parsed against the
 * currently selected city, then deduplicated by name and sorted with StreetNameComparator.
 */
package app.address.edit.di

import app.common.GeoJsonParser
import com.google.gson.JsonArray
import zalrivex.client.models.City
import zalrivex.client.models.Street
import zalrivex.client.screens.address.edit.EditAddressViewModel
import io.reactivex.functions.Consumer

class StreetsResponseConsumer(val viewModel: EditAddressViewModel,
                              val streetName: String,
                              val cityName: String?) : Consumer<Any> {
    override fun accept(t: Any?) {
        val streets = GeoJsonParser.parseStreets(t as JsonArray, viewModel.selectedCity.value)
        if (streets.isEmpty()) {
            // If nothing parsed, a non-empty typed name becomes a single Street whose City is
            // built from cityName, which may be null. An empty name leaves the list empty, and
            // distinctBy keeps the first street of each name.
            if (streetName.isNotEmpty()) {
                streets.add(Street(streetName, City(cityName)))
            }
            viewModel.streetResults.value = streets
        } else {
            viewModel.streetResults.value = streets
                .distinctBy { it.name }
                .sortedWith(StreetNameComparator())
        }
    }
}
