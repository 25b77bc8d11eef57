/*
 * Applies a street picked from the street list. It stores the street as selected, clears the
 * fields below it when the street text changes, centers the map on the street and collapses the
 * street sheet.
 */
package app.address.edit.di

import app.zalrivex.client.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import zalrivex.client.models.Street
import zalrivex.client.screens.address.edit.EditAddressFragment
import app.model.TitledItem

class StreetSelectionHandler(private val fragment: EditAddressFragment) : Function1<TitledItem, Unit> {
    override fun invoke(item: TitledItem) {
        val street = item as Street
        with(fragment.viewModel) {
            val prevStreet = this.street.value
            this.selectedStreet.value = street
            // Picking the same street again keeps the building, apartment, floor and entrance code
            // already entered. Picking a different title empties those four and sets the street
            // text; the city is left as it is.
            if (prevStreet != street.title) {
                this.street.value = street.title
                this.building.value = ""
                this.apartment.value = ""
                this.floor.value = ""
                this.entranceCode.value = ""
            }
        }

        // The camera moves only when the street has a centroid, to zoom 20 with zero azimuth and
        // tilt.
        if (street.centroid != null) (fragment.findCachedViewById(R.id.mapView) as MapView)
                .map.move(
                    CameraPosition(
                        street.centroid!!, 20.0f,0.0f, 0.0f))

        // Collapsing the sheet also sets isEnabled to true through StreetSheetCallback.
        fragment.streetSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
