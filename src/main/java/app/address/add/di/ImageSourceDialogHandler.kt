/*
 * Shows a dialog asking where to take a photo from, with a gallery button, a camera button when
 * the device has any camera, and a dismiss button.
 */
package app.address.add.di

import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import app.zalrivex.client.R
import zalrivex.client.screens.address.add.AddAddressFragment
import unnamed.AddAddressImagePickerListener

class ImageSourceDialogHandler(private val fragment: AddAddressFragment) : () -> Unit {

    override fun invoke() {
        val activity = fragment.activity
        // A fragment detached from its activity shows nothing.
        if (activity != null) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(R.string.app_name)
            builder.setMessage(R.string.select_photo)
            builder.setNeutralButton(R.string.dismiss, null)
            // Picker listeners get 0 for gallery and 1 for camera.
            builder.setPositiveButton(R.string.gallery, AddAddressImagePickerListener(0, activity, fragment))
            if (activity.packageManager
                    .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {

                builder.setNegativeButton(R.string.camera, AddAddressImagePickerListener(1, activity, fragment))
            }
            builder.create().show()
        }
    }
}
