/*
 * Turns a JSON array of city search results into the view model's cityList, deduplicated by name
 * and sorted with CityNameComparator.
 */
package app.address.add.di

import app.common.GeoJsonParser
import com.google.gson.JsonArray
import zalrivex.client.models.City
import zalrivex.client.screens.address.add.AddAddressViewModel
import io.reactivex.functions.Consumer

class CitiesLoadedConsumer<T>(
    val model: AddAddressViewModel,
    val searchText: String
) : Consumer<T> {
    override fun accept(t: T) {
        val cityList = GeoJsonParser.parseCities(t as JsonArray)
        // With no matches, the typed text becomes the single entry; empty text leaves the list
        // empty.
        if (cityList.isEmpty()) {
            if (searchText.isNotEmpty()) {
                cityList.add(City(searchText))
            }
            model.cityList.value = cityList
        } else {
            val seen = HashSet<String?>()
            val unique = ArrayList<City>()

            cityList.forEach {
                // add returns false for a repeated name, so only the first city with that name is
                // kept.
                if (seen.add(it.name)) {
                    unique.add(it)
                }
            }

            model.cityList.value = unique.sortedWith(CityNameComparator())
        }
    }
}
