/*
 * Opens the car editor with the car as a serializable argument under key "car"; when the fragment
 * has no view, nothing happens.
 */
package app.profile.view

import android.os.Bundle
import androidx.navigation.findNavController
import app.zalrivex.client.R
import zalrivex.client.models.Car
import zalrivex.client.screens.profile.view.ViewProfileFragment

class CarEditHandler(
    private val fragment: ViewProfileFragment
) : (Car) -> Unit {

    override fun invoke(car: Car) {
        // Запускаем редактирование автомобиля
        val bundle = Bundle()
        bundle.putSerializable("car", car)
        fragment.view?.findNavController()?.navigate(R.id.action_viewProfileFragment_to_editCarFragment, bundle, null)
    }
}
