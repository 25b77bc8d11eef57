/*
 * Orders streets by name through AppUtils.compareStrings; non-Street arguments throw a
 * ClassCastException.
 */
package app.address.add.di

import app.rx.consumers.AppUtils
import zalrivex.client.models.Street
import java.util.Comparator

class StreetNameComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
		return AppUtils.compareStrings((first as Street).name, (second as Street).name)
    }
}
