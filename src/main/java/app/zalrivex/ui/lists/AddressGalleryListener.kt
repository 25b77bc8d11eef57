/*
 * Opens GalleryActivity for one address when tapped, passing its photos, its id as a string, the
 * token read from the holder's adapter and the kind "address".
 */
package app.zalrivex.ui.lists

import android.content.Intent
import android.view.View
import zalrivex.client.models.Address
import zalrivex.client.screens.gallery.GalleryActivity

class AddressGalleryListener(
    private val view: View,
    private val holder: AddressAdapter.AddressViewHolder,
    private val address: Address
): View.OnClickListener {
    override fun onClick(v: View?) {
        view.context.startActivity(
            Intent(view.context, GalleryActivity::class.java).apply {
                // The new-task flag lets startActivity succeed even when the view's context is not
                // an activity.
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this.putExtra("photos", address.photos)
                this.putExtra("itemId", address.id.toString())
                this.putExtra("token", holder.adapter.token)
                this.putExtra("what", "address")
            },
            null
        )
    }
}
