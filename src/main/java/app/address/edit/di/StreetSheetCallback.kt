/*
 * Ties isEnabled to the street bottom sheet's state. Expanding, dragging or hiding the sheet turns
 * isEnabled off until the sheet collapses again, and slide progress is ignored.
 */
package app.address.edit.di

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import zalrivex.client.screens.address.edit.EditAddressFragment

class StreetSheetCallback(val fragment: EditAddressFragment) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // isEnabled is true only while the sheet is collapsed.
        fragment.viewModel.isEnabled.value = newState == BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
