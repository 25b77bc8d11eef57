/*
 * Enables the screen's input through isEnabled only while the street bottom sheet is collapsed;
 * any other state disables it. Slides are ignored.
 */
package app.address.add.di

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import zalrivex.client.screens.address.add.AddAddressFragment

class StreetSheetCallback(val fragment: AddAddressFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bs: View, slideOffset: Float) {
    }

    override fun onStateChanged(bs: View, state: Int) {
		fragment.viewModel.isEnabled.value = state == BottomSheetBehavior.STATE_COLLAPSED
    }
}
