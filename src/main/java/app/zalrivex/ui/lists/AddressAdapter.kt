/*
 * Renders a list of Address records as RecyclerView rows with name, address text, delete and edit
 * images and a location thumbnail. onCreateViewHolder inflates a row and onBindViewHolder fills
 * it, resetting the thumbnail before loading the first photo, if any, with the adapter's token.
 * Listeners built during binding receive the holder and reach the adapter, and so the token,
 * through it.
 */
package app.zalrivex.ui.lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.zalrivex.client.R
import app.rx.consumers.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import zalrivex.client.models.Address
import unnamed.AddressClickListener

/**
 * Binding never calls onEdit or onDelete itself; they stay reachable through each holder's
 * adapter.
 */
class AddressAdapter(
    val token: String?,
    private val addresses: List<Address>,
    val onEdit: (address: Address) -> Unit,
    val onDelete: (address: Address) -> Unit,
): RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {
    inner class AddressViewHolder(view: View): RecyclerView.ViewHolder(view) {
        // Owning adapter, read by the item click listeners
        val adapter: AddressAdapter
            get() = this@AddressAdapter
    }

    override fun getItemCount() = addresses.size
    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = addresses[position]
        holder.itemView.apply {
            this.findViewById<AppCompatTextView>(R.id.tvAddressName).text = address.name
            this.findViewById<AppCompatTextView>(R.id.tvAddress).text = address.address
            // The listener gets 0 for the delete image and 1 for the edit image, plus the holder
            // and the bound address.
            this.findViewById<AppCompatImageView>(R.id.ivDelete).setOnClickListener(
                AddressClickListener(0, holder, address)
            )
            this.findViewById<AppCompatImageView>(R.id.ivEdit).setOnClickListener(
                AddressClickListener(1, holder, address)
            )
            // With null or empty photos, the location image shows its default and opens no gallery.
            Glide.with(holder.itemView).clear(this.findViewById<AppCompatImageView>(R.id.ivLocation))
            // Rows are recycled, so clearing the pending load and resetting image and listener
            // keeps a photo or gallery tap from a previous address off this row.
            this.findViewById<AppCompatImageView>(R.id.ivLocation).setImageResource(R.drawable.ic_profile_photo)
            this.findViewById<AppCompatImageView>(R.id.ivLocation).setOnClickListener(null)
            address.photos?.let { photos ->
                if (photos.isNotEmpty()) {
                    // For id 7 and first photo p1 the URL is serverUrl + "address/7/photo/p1";
                    // only the first photo appears in the row.
                    val url = AppUtils.serverUrl + "address/" + address.id + "/photo/" + photos.first()
                    // Photo request authorised with the adapter's token
                    val headers = LazyHeaders.Builder()
                    headers.addHeader("Authorization", "Bearer ${holder.adapter.token}")
                    val photoUrl = GlideUrl(url, headers.build())
                    // Times out after 60000 ms, 60 seconds; skipping the memory cache makes each
                    // bind read from the disk cache or the network.
                    Glide.with(holder.itemView).asDrawable().load(photoUrl).timeout(60000)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true)
                        .into(this.findViewById<AppCompatImageView>(R.id.ivLocation))
                    this.findViewById<AppCompatImageView>(R.id.ivLocation).setOnClickListener(
                        AddressGalleryListener(
                            this,
                            holder,
                            address
                        )
                    )
                }
            }
        }
    }

    /**
     * Inflated unattached, since RecyclerView adds the row to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        return AddressViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_addresses_item, parent, false)
        )
    }

}
