/*
 * After a car is deleted, briefly sets the deletion-confirmed message and clears it so it is not
 * replayed. It then shows the refreshed car list, which may be null.
 */
package app.profile.view

import app.zalrivex.client.R
import zalrivex.client.models.Car
import zalrivex.client.screens.profile.view.ViewProfileViewModel
import io.reactivex.functions.Consumer

class CarsUpdatedConsumer(
    private val viewModel: ViewProfileViewModel
) : Consumer<List<Car>?> {

    override fun accept(cars: List<Car>?) {
        viewModel.message.value = viewModel.context.getString(R.string.delete_car_confirm)
        viewModel.message.value = null
        viewModel.cars.value = cars
    }
}
