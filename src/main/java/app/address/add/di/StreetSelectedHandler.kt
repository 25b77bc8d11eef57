package app.address.add.di

import app.zalrivex.client.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import app.model.TitledItem
import zalrivex.client.models.Street
import zalrivex.client.screens.address.add.AddAddressFragment

class StreetSelectedHandler(private val fragment: AddAddressFragment) : (TitledItem) -> Unit {

    override fun invoke(item: TitledItem) {
        val street = item as Street
        val viewModel = fragment.viewModel
        val prevStreet = viewModel.street.value

        viewModel.selectedStreet.value = street
        // Picking the street already in the street field keeps the detail fields. A different street
        // clears building, floor, apartment and entranceCode.
        if (prevStreet != street.title) {
			viewModel.street.value = street.title
			viewModel.building.value = ""
			viewModel.floor.value = ""
			viewModel.apartment.value = ""
			viewModel.entranceCode.value = ""
        }
		// The typed-text entry has no centroid and leaves the map where it is. Throws if the
		// fragment has no view.
		if (street.centroid != null) fragment.view?.findViewById<MapView>(R.id.mapView)!!.map.move(
            CameraPosition(street.centroid!!, 20f, 0f, 0f)
        )

		// Collapsing the sheet also sets isEnabled true through the sheet callback.
		fragment.streetSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
