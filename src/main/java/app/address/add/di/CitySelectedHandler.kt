package app.address.add.di

import app.zalrivex.client.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import app.model.TitledItem
import zalrivex.client.models.City
import zalrivex.client.screens.address.add.AddAddressFragment

class CitySelectedHandler(private val fragment: AddAddressFragment) : (TitledItem) -> Unit {

    override fun invoke(item: TitledItem) {
        val city = item as City
        val viewModel = fragment.viewModel
        val prevCity = viewModel.city.value

		viewModel.selectedCity.value = city
        // Picking the city already in the city field keeps the detail fields. A different city clears
        // street, building, floor, apartment and entranceCode.
        if (prevCity != city.title) {
			viewModel.city.value = city.title
			viewModel.street.value = ""
			viewModel.building.value = ""
			viewModel.floor.value = ""
			viewModel.apartment.value = ""
			viewModel.entranceCode.value = ""
        }
        // The typed-text entry has no centroid and leaves the map where it is. Throws if the
        // fragment has no view.
        if (city.centroid != null) fragment.view?.findViewById<MapView>(R.id.mapView)!!.map.move(
            CameraPosition(city.centroid!!, 20f, 0f, 0f)
        )

        // Collapsing the sheet also sets isEnabled true through the sheet callback.
        fragment.citySheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
