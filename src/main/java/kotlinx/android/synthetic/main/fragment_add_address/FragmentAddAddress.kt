/*
 * Exposes fragment_add_address views as Fragment extension properties, each searching
 * requireView() by id on every read, with nothing cached. requireView() throws
 * IllegalStateException while the fragment has no view, so these work only between onCreateView
 * and onDestroyView. The receiver is any Fragment, so a fragment whose layout lacks the id gets no
 * view from the search.
 */
package kotlinx.android.synthetic.main.fragment_add_address

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.zalrivex.client.R
import com.google.android.material.textfield.TextInputEditText
import com.yandex.mapkit.mapview.MapView

// The views of fragment_add_address that AddAddressFragment reads, looked up in the fragment's view.

val Fragment.mapView: MapView get() = requireView().findViewById(R.id.mapView)
/**
 * fragment_edit_car's package declares an rvPhotos with the same Fragment receiver, so a file
 * importing both needs an import alias.
 */
val Fragment.rvPhotos: RecyclerView get() = requireView().findViewById(R.id.rvPhotos)
val Fragment.llSearchCity: LinearLayout get() = requireView().findViewById(R.id.llSearchCity)
val Fragment.rvSearchResultCity: RecyclerView get() = requireView().findViewById(R.id.rvSearchResultCity)
val Fragment.etSearchCity: AppCompatEditText get() = requireView().findViewById(R.id.etSearchCity)
val Fragment.llPointOnMapCity: LinearLayout get() = requireView().findViewById(R.id.llPointOnMapCity)
val Fragment.ivCancelCity: AppCompatImageView get() = requireView().findViewById(R.id.ivCancelCity)
/**
 * The street group mirrors the city group above, view for view: search layout, result list, search
 * box, point-on-map row and cancel icon.
 */
val Fragment.llSearchStreet: LinearLayout get() = requireView().findViewById(R.id.llSearchStreet)
val Fragment.rvSearchResultStreet: RecyclerView get() = requireView().findViewById(R.id.rvSearchResultStreet)
val Fragment.etSearchStreet: AppCompatEditText get() = requireView().findViewById(R.id.etSearchStreet)
val Fragment.llPointOnMapStreet: LinearLayout get() = requireView().findViewById(R.id.llPointOnMapStreet)
val Fragment.ivCancelStreet: AppCompatImageView get() = requireView().findViewById(R.id.ivCancelStreet)
/**
 * City, street and building each have their own TextInputEditText, separate from the search boxes
 * in the sheets.
 */
val Fragment.tietCity: TextInputEditText get() = requireView().findViewById(R.id.tietCity)
val Fragment.tietStreet: TextInputEditText get() = requireView().findViewById(R.id.tietStreet)
val Fragment.tietBuilding: TextInputEditText get() = requireView().findViewById(R.id.tietBuilding)
val Fragment.tvUpdateMyLocation: TextView get() = requireView().findViewById(R.id.tvUpdateMyLocation)
