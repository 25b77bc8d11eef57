/*
 * Pushes each change of the street search text, trimmed, into the view model's streetSubject.
 */
package app.address.add.di

import app.common.EmptyTextWatcher
import zalrivex.client.screens.address.add.AddAddressFragment

class StreetSearchWatcher(val fragment: AddAddressFragment) : EmptyTextWatcher() {
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		fragment.viewModel.streetSubject.onNext(s.toString().trim())
	}
}
