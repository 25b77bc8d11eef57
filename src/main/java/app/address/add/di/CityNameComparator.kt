package app.address.add.di

import app.rx.consumers.AppUtils
import zalrivex.client.models.City
import java.util.Comparator

class CityNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
		// Both items must be City, otherwise a ClassCastException is thrown.
		return AppUtils.compareStrings((o1 as City).name, (o2 as City).name)
    }
}
