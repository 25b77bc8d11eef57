/*
 * Renders a list of Car records as RecyclerView rows with brand and model, color and license,
 * delete and edit images and a car thumbnail. Binding resets the thumbnail, then loads the first
 * photo, if any, with the adapter's token and makes a tap on it open the gallery. Listeners reach
 * the token through the holder's adapter.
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
import zalrivex.client.models.Car
import unnamed.CarClickListener

/**
 * Binding never calls onEdit or onDelete itself; they stay reachable through each holder's
 * adapter.
 */
class CarAdapter(
    val token: String?,
    private val cars: List<Car>,
    val onEdit: (car: Car) -> Unit,
    val onDelete: (car: Car) -> Unit,
): RecyclerView.Adapter<CarAdapter.CarViewHolder>() {

    inner class CarViewHolder(view: View): RecyclerView.ViewHolder(view) {
        // Owning adapter, read by the item click listeners
        val adapter: CarAdapter
            get() = this@CarAdapter
    }

    override fun getItemCount() = cars.size

    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        val car = cars[position]
        holder.itemView.apply {
            // Brand and model are joined by one space, then color and license by a comma and a
            // space.
            this.findViewById<AppCompatTextView>(R.id.tvCarName).text = "${car.brand} ${car.model}"
            this.findViewById<AppCompatTextView>(R.id.tvCarDescription).text = "${car.color}, ${car.license}"
            // The listener gets 0 for the delete image and 1 for the edit image.
            this.findViewById<AppCompatImageView>(R.id.ivDelete).setOnClickListener(CarClickListener(0, holder, car))
            this.findViewById<AppCompatImageView>(R.id.ivEdit).setOnClickListener(CarClickListener(1, holder, car))
            // With null or empty photos, the car image shows its default and opens no gallery.
            Glide.with(holder.itemView).clear(this.findViewById<AppCompatImageView>(R.id.ivCar))
            // Recycled rows keep their old image and listener, so after the pending load is
            // cleared both are reset before a new photo is considered.
            this.findViewById<AppCompatImageView>(R.id.ivCar).setImageResource(R.drawable.ic_profile_photo)
            this.findViewById<AppCompatImageView>(R.id.ivCar).setOnClickListener(null)
            car.photos?.let { photos ->
                if (photos.isNotEmpty()) {
                    // For id 3 and first photo p1 the URL is serverUrl + "car/3/photo/p1".
                    val url = AppUtils.serverUrl + "car/" + car.id + "/photo/" + photos.first()
                    // Photo request authorised with the adapter's token
                    val headers = LazyHeaders.Builder()
                    headers.addHeader("Authorization", "Bearer ${holder.adapter.token}")
                    val photoUrl = GlideUrl(url, headers.build())
                    // Times out after 60 seconds and bypasses the memory cache on every bind.
                    Glide.with(holder.itemView).asDrawable().load(photoUrl).timeout(60000)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true)
                        .into(this.findViewById<AppCompatImageView>(R.id.ivCar))
                    this.findViewById<AppCompatImageView>(R.id.ivCar).setOnClickListener(
                        CarGalleryListener(
                            this,
                            holder,
                            car
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        return CarViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_cars_item, parent, false)
        )
    }
}
