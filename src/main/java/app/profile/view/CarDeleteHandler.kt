package app.profile.view

import app.panic.dialog.DecisionDialog
import app.zalrivex.client.R
import zalrivex.client.models.Car
import zalrivex.client.screens.profile.view.ViewProfileFragment

class CarDeleteHandler(
    private val fragment: ViewProfileFragment
) : (Car) -> Unit {

    /**
     * Deletion happens only from the dialog's confirm button; cancel leaves the car untouched.
     */
    override fun invoke(car: Car) {
        val dialog = DecisionDialog(
            title = R.string.delete_car,
            message = R.string.delete_car_confirmation,
            confirmButton = R.string.delete,
            action = DeleteCarAction(fragment, car),
            cancelButton = R.string.cancel
        )
        // Shown on the child manager so the dialog belongs to this fragment.
        dialog.show(fragment.childFragmentManager, "deleteCarDialog")
    }
}
