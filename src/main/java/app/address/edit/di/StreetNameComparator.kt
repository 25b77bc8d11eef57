/*
 * Orders streets by name by passing both names to AppUtils.compareValues; StreetsResponseConsumer
 * sorts its results with it.
 */
package app.address.edit.di

import app.rx.consumers.AppUtils
import zalrivex.client.models.Street
import java.util.Comparator

class StreetNameComparator : Comparator<Street> {
    override fun compare(street: Street, anotherStreet: Street): Int {
        return AppUtils.compareValues(street.name, anotherStreet.name)
    }
}
