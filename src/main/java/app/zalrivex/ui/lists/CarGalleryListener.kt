/*
 * Opens GalleryActivity for one car when tapped, with its photos, its id as a string, the token
 * from the holder's adapter and the kind "car".
 */
package app.zalrivex.ui.lists

import android.content.Intent
import android.view.View
import zalrivex.client.models.Car
import zalrivex.client.screens.gallery.GalleryActivity

class CarGalleryListener(
    private val view: View,
    private val holder: CarAdapter.CarViewHolder,
    private val car: Car
): View.OnClickListener {

    override fun onClick(v: View?) {
        view.context.startActivity(
            Intent(view.context, GalleryActivity::class.java).apply {
                // The new-task flag lets startActivity work even when the view's context is not an
                // activity.
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this.putExtra("photos", car.photos)
                this.putExtra("itemId", car.id.toString())
                this.putExtra("token", holder.adapter.token)
                this.putExtra("what", "car")
            },
            null
        )
    }

}
