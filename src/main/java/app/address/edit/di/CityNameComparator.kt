/*
 * Orders cities by name by passing both names to AppUtils.compareValues.
 */
package app.address.edit.di

import app.rx.consumers.AppUtils
import zalrivex.client.models.City
import java.util.Comparator

class CityNameComparator : Comparator<City> {
    override fun compare(city: City, anotherCity: City): Int {
        return AppUtils.compareValues(city.name, anotherCity.name)
    }

}
