package app.address.add.di

import app.rx.consumers.AppUtils
import zalrivex.client.models.Street
import java.util.Comparator

class StreetNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
		// Both items must be Street, otherwise a ClassCastException is thrown.
		return AppUtils.compareStrings((o1 as Street).name, (o2 as Street).name)
    }
}
