/*
 * Deletes a car on the server, then refreshes and stores the car list through the repository. The
 * updated list or the error goes to the view model.
 */
package app.profile.view

import app.account.data.CarDeletedRefresher
import app.account.data.CarListStorer
import app.rx.consumers.AppUtils
import zalrivex.client.models.Car
import zalrivex.client.screens.profile.view.ViewProfileFragment

class DeleteCarAction(
    private val fragment: ViewProfileFragment,
    private val car: Car
) : () -> Unit {

    override fun invoke() {
        val model = fragment.viewModel
        val repository = model.carRepository
        // Requires the car to have an id; a null id throws before any request is made.
        val deleted = repository.authorizedApi.deleteCar(car.id!!)
            .flatMap(CarDeletedRefresher(repository)).map(CarListStorer(repository))
        AppUtils.emptySubscribe(
            AppUtils.observerNotify(deleted)
                .doOnNext(CarsUpdatedConsumer(model)).doOnError(ViewProfileErrorConsumer(model))
        )
    }
}
