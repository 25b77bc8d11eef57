/*
 * Pushes each change of the city search text, trimmed, into the view model's citySubject.
 */
package app.address.add.di

import app.common.EmptyTextWatcher
import zalrivex.client.screens.address.add.AddAddressFragment

class CitySearchWatcher(val fragment: AddAddressFragment) : EmptyTextWatcher() {
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		fragment.viewModel.citySubject.onNext(s.toString().trim())
	}
}
