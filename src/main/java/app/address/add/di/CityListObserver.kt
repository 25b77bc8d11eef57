/*
 * Feeds each posted list of titled items into the fragment's city search adapter; other value
 * types throw on the cast.
 */
package app.address.add.di

import androidx.lifecycle.Observer
import app.model.TitledItem
import zalrivex.client.screens.address.add.AddAddressFragment

class CityListObserver(val fragment: AddAddressFragment) : Observer<Any> {
    override fun onChanged(t: Any?) {
        val list = t as List<TitledItem>
        fragment.searchCityAdapter.updateItems(list)
    }
}
