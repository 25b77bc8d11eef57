/*
 * Handles a delete request for an address by showing a confirmation dialog. Only the positive
 * button runs DeleteAddressAction for that address, so nothing is removed until the user confirms.
 */
package app.profile.view

import zalrivex.client.models.Address
import zalrivex.client.screens.profile.view.ViewProfileFragment
import app.panic.dialog.DecisionDialog
import app.zalrivex.client.R

class AddressDeleteHandler(
    private val fragment: ViewProfileFragment
) : (Address) -> Unit {

    override fun invoke(address: Address) {
        val dialog = DecisionDialog(
            titleResId = R.string.delete_address,
            messageResId = R.string.delete_address_confirmation,
            positiveResId = R.string.delete,
            onPositive = DeleteAddressAction(fragment, address),
            negativeResId = R.string.cancel
        )
        dialog.show(fragment.childFragmentManager, "deleteAddressDialog")
    }
}
