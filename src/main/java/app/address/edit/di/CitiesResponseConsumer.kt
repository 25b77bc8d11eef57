/*
 * Turns a JSON city search response into the city results list. Parsed cities are deduplicated by
 * name and then sorted with CityNameComparator.
 */
package app.address.edit.di

import app.common.GeoJsonParser
import com.google.gson.JsonArray
import zalrivex.client.models.City
import zalrivex.client.screens.address.edit.EditAddressViewModel
import io.reactivex.functions.Consumer

class CitiesResponseConsumer(val viewModel: EditAddressViewModel,
                             val cityName: String) : Consumer<Any> {
    override fun accept(t: Any?) {
        val cities = GeoJsonParser.parseCities(t as JsonArray)
        // If nothing parsed, a non-empty typed name becomes the single result, and an empty name
        // gives an empty list; distinctBy keeps the first city of each name.
        if (cities.isEmpty()) {
            if (cityName.isNotEmpty()) {
                cities.add(City(cityName))
            }
            viewModel.cityResults.value = cities
        } else {
            viewModel.cityResults.value = cities
                .distinctBy { it.name }
                .sortedWith(CityNameComparator())
        }
    }
}
