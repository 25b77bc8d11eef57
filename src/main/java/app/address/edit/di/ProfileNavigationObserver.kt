/*
 * Navigates from the edit-address screen to the profile screen on every change, ignoring the value
 * itself. Nothing happens while the fragment has no view.
 */
package app.address.edit.di

import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import app.zalrivex.client.R
import zalrivex.client.screens.address.edit.EditAddressFragment

class ProfileNavigationObserver(val fragment: EditAddressFragment) : Observer<Any> {
    override fun onChanged(t: Any?) {
        fragment.view?.let {
            Navigation.findNavController(it).navigate(
                R.id.action_editAddressFragment_to_viewProfileFragment, null, null)
        }
    }
}
