/*
 * Applies a city picked from the city list. It stores the city as selected, clears the dependent
 * address fields when the city text changes, centers the map on the city and collapses the city
 * sheet.
 */
package app.address.edit.di

import app.zalrivex.client.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import zalrivex.client.models.City
import zalrivex.client.screens.address.edit.EditAddressFragment
import app.model.TitledItem

class CitySelectionHandler(private val fragment: EditAddressFragment) : Function1<TitledItem, Unit> {
    override fun invoke(item: TitledItem) {
        val city = item as City
        with(fragment.viewModel) {
            val prevCity = this.city.value
            this.selectedCity.value = city
            // Picking the same city again keeps the street, building, apartment, floor and
            // entrance code already entered. Picking a different title empties all five and sets
            // the city text.
            if (prevCity != city.title) {
                this.city.value = city.title
                this.street.value = ""
                this.building.value = ""
                this.apartment.value = ""
                this.floor.value = ""
                this.entranceCode.value = ""
            }
        }

        // The camera moves only when the city has a centroid, to zoom 20 with zero azimuth and
        // tilt.
        if (city.centroid != null) (fragment.findCachedViewById(R.id.mapView) as MapView).map.move(
            CameraPosition(
                city.centroid!!, 20.0f,0.0f, 0.0f))

        // Collapsing the sheet also sets isEnabled to true through CitySheetCallback.
        fragment.citySheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
