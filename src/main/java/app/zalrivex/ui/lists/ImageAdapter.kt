/*
 * Feeds a RecyclerView with picture entries: an optional "add image" tile of type 0, kept first,
 * and type 1 entries that show a local file or a remote link. The images list is shared by every
 * method. The constructor may insert the tile, and addImage appends files and drops the tile once
 * five entries exist. getItemViewType passes each entry's type to onCreateViewHolder to pick a
 * layout, and taps go to ItemClickListener with that type as its first argument.
 */
package app.zalrivex.ui.lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.zalrivex.client.R
import app.model.Image
import com.bumptech.glide.Glide
import unnamed.ItemClickListener
import java.io.File

class ImageAdapter(
    @JvmField val onAddImage: () -> Unit,
    @JvmField var images: ArrayList<Image> = arrayListOf(),
    @JvmField var readOnly: Boolean = false,
    @JvmField val onImageRemoved: ((String) -> Unit)? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * With 4 images passed in, the tile makes 5 entries; with 5 or more, no tile is added and the
     * list is used as given.
     */
    init {
        // Type 0 is the "add image" slot, kept first while there is room
        if (images.size < 5) {
            images.add(0, Image(0, null, null))
        }
    }

    override fun getItemCount(): Int = images.size

    override fun getItemViewType(position: Int): Int {
        return images[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ImageViewHolder
        val item = images[position]
        itemHolder.itemView.apply {
            val cardView = findViewById<RelativeLayout>(R.id.cvRoot)
            val imageView = findViewById<ImageView>(R.id.ivSource)
            when (item.type) {
                0 -> {
                    Glide.with(this)
                        .load(R.drawable.ic_thin_plus)
                        .into(imageView)

                    cardView.setOnClickListener(ItemClickListener(0, itemHolder, item))
                }
                // A type 1 entry may hold a file, a link or both, and each non-null source starts
                // its own Glide load into the same ImageView.
                1 -> {
                    item.file?.let {
                        Glide.with(this)
                            .load(it)
                            .centerInside()
                            .into(imageView)
                    }
                    // Remote links get a 60000 ms timeout, which is one minute; file loads keep
                    // Glide's default.
                    item.link?.let { link ->
                        Glide.with(this)
                            .load(link)
                            .timeout(60000)
                            .centerInside()
                            .into(imageView)
                    }

                    findViewById<ImageView>(R.id.ivClose).apply {
                        visibility = View.VISIBLE
                        setOnClickListener(ItemClickListener(1, itemHolder, item))
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ImageViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_add_image,
                    parent,
                    false
                )
            )
            1 -> ImageViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_view_image,
                    parent,
                    false
                )
            )
            else -> throw Exception("Invalid type")
        }
    }

    fun addImage(file: File) {
        // When full, the "add image" slot gives way to the new image
        if (images.size == 5) {
            val itemToRemove = images.find { it.type == 0 }
            images.remove(itemToRemove!!)
        }

        images.add(Image(1, file, null))
        notifyDataSetChanged()
    }

    /**
     * Exposes the owning adapter to code that holds only the view holder.
     */
    inner class ImageViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val adapter: ImageAdapter
            get() = this@ImageAdapter
    }

    /**
     * Link-only images and the tile are left out, since only entries with a local file count.
     */
    public fun getFilledImages() = images.filter { it.type == 1 && it.file != null }
}
