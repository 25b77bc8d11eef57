/*
 * Replaces the street search adapter's items with each emitted list. The value is cast unchecked
 * to List<TitledItem>, so a non-list value throws at the cast.
 */
package app.address.edit.di

import androidx.lifecycle.Observer
import app.model.TitledItem
import zalrivex.client.screens.address.edit.EditAddressFragment

class SearchStreetResultsObserver(val fragment: EditAddressFragment) : Observer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        fragment.searchStreetAdapter.updateItems(t as List<TitledItem>)
    }
}
