/*
 * Navigates from the add-car screen to the profile screen on every change it observes, ignoring
 * the value itself.
 */
package zalrivex.client.screens.cars.add

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import app.zalrivex.client.R

class NavigateToProfileObserver(
	val view: View,
) : Observer<Any?> {

	override fun onChanged(ignore: Any?) {
		Navigation.findNavController(view).navigate(R.id.action_addCarFragment_to_viewProfileFragment, null, null)
	}
}
