/*
 * Turns a JSON array of street search results, parsed against the selected city, into the view
 * model's streetList, deduplicated by name and sorted with StreetNameComparator.
 */
package app.address.add.di

import app.common.GeoJsonParser
import com.google.gson.JsonArray
import zalrivex.client.models.City
import zalrivex.client.models.Street
import zalrivex.client.screens.address.add.AddAddressViewModel
import io.reactivex.functions.Consumer

class StreetsLoadedConsumer<T>(
    val model: AddAddressViewModel,
    val searchText: String,
    val cityName: String?
) : Consumer<T> {
    override fun accept(t: T) {
        val streetList = GeoJsonParser.parseStreets(t as JsonArray, model.selectedCity.value)
        // With no matches, the typed text becomes a single street in a City built from cityName;
        // empty text leaves the list empty.
        if (streetList.isEmpty()) {
            if (searchText.isNotEmpty()) {
                streetList.add(Street(searchText, City(cityName)))
            }
            model.streetList.value = streetList
        } else {
            val seen = HashSet<String?>()
            val unique = ArrayList<Street>()

            streetList.forEach {
                // Only the first street with each name is kept.
                if (seen.add(it.name)) {
                    unique.add(it)
                }
            }

            model.streetList.value = unique.sortedWith(StreetNameComparator())
        }
    }
}
