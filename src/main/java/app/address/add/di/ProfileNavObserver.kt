/*
 * On any change, whatever its value, navigates from the add-address screen to the profile screen;
 * nothing happens if the fragment has no view.
 */
package app.address.add.di

import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import app.zalrivex.client.R
import zalrivex.client.screens.address.add.AddAddressFragment

class ProfileNavObserver(val fragment: AddAddressFragment) : Observer<Any> {
    override fun onChanged(t: Any?) {
        fragment.view?.let {
            Navigation.findNavController(it)
                .navigate(R.id.action_addAddressFragment_to_viewProfileFragment, null, null)
        }
    }
}
