/*
 * Sends each edit of the city field, with surrounding whitespace trimmed, to the view model's
 * citySubject as the new city query.
 */
package app.address.edit.di

import app.common.EmptyTextWatcher
import zalrivex.client.screens.address.edit.EditAddressFragment

class CityQueryWatcher(val fragment: EditAddressFragment) : EmptyTextWatcher() {

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.viewModel.citySubject.onNext(text.toString().trim())
    }
}
