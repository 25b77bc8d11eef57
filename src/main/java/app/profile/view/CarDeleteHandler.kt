/*
 * Shows a confirmation dialog for deleting a car, and DeleteCarAction for that car runs only from
 * the positive button.
 */
package app.profile.view

import app.panic.dialog.DecisionDialog
import app.zalrivex.client.R
import zalrivex.client.models.Car
import zalrivex.client.screens.profile.view.ViewProfileFragment

class CarDeleteHandler(
    private val fragment: ViewProfileFragment
) : (Car) -> Unit {

    override fun invoke(car: Car) {
        val dialog = DecisionDialog(
            titleResId = R.string.delete_car,
            messageResId = R.string.delete_car_confirmation,
            positiveResId = R.string.delete,
            onPositive = DeleteCarAction(fragment, car),
            negativeResId = R.string.cancel
        )
        dialog.show(fragment.childFragmentManager, "deleteCarDialog")
    }
}
