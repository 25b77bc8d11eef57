/*
 * Decides what happens when the user asks to edit an address. Without location permission, it
 * navigates to the permission screen. With permission and GPS on, it opens the address editor with
 * the address as an argument. With GPS off, it asks the settings client whether high-accuracy
 * location settings are satisfied and leaves the outcome to the shared success listener and a
 * resolution failure listener.
 */
package app.profile.view

import zalrivex.client.models.Address
import zalrivex.client.screens.profile.view.ViewProfileFragment
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import androidx.navigation.findNavController
import app.common.ResolutionFailureListener
import app.common.LocationSettingsSuccessListener
import app.zalrivex.client.R
import app.rx.consumers.AppUtils
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

class AddressEditHandler(
    private val fragment: ViewProfileFragment
) : (Address) -> Unit {

    override fun invoke(address: Address) {
        // A fragment not attached to an activity has no context, so the handler returns without
        // doing anything.
        val context = fragment.activity ?: return

        // Проверка разрешений
        if (AppUtils.checkPermission(fragment, context)) {
            val gps = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (gps.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // GPS включен — переходим к редактированию адреса
                val bundle = Bundle()
                bundle.putSerializable("address", address)
                // If the fragment has no view, the navigation is skipped silently.
                fragment.view?.let { view ->
                    view.findNavController().navigate(
                        R.id.action_viewProfileFragment_to_editAddressFragment,
                        bundle,
                        null
                    )
                }
            } else {
                // GPS выключен — проверяем настройки геолокации
                val locationRequest = LocationRequest.create()
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                // The 10000 ms interval and 2000 ms fastest interval only describe the request
                // checked against device settings; no location updates are requested here.
                locationRequest.setInterval(10000L)
                locationRequest.setFastestInterval(2000L)
                val builder = LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)
                    .build()
                val settingsClient = LocationServices.getSettingsClient(context)
                val task = settingsClient.checkLocationSettings(builder)
                task.addOnSuccessListener(LocationSettingsSuccessListener.instance)
                // The failure listener gets the activity as its context.
                task.addOnFailureListener(ResolutionFailureListener(context))
            }
        } else {
            // Нет разрешений — переходим к запросу
            fragment.view?.let { view ->
                view.findNavController().navigate(
                    R.id.action_viewProfileFragment_to_permissionFragment,
                    null,
                    null
                )
            }
        }
    }
}
