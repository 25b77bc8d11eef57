/*
 * Orders cities by name through AppUtils.compareStrings; non-City arguments throw a
 * ClassCastException.
 */
package app.address.add.di

import app.rx.consumers.AppUtils
import zalrivex.client.models.City
import java.util.Comparator

class CityNameComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
		return AppUtils.compareStrings((first as City).name, (second as City).name)
    }
}
