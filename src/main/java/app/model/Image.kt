/*
 * Data class holding an integer type with an optional local File and an optional Glide URL, both
 * null by default.
 */
package app.model

import java.io.File
import com.bumptech.glide.load.model.GlideUrl

data class Image(
    val type: Int,
    val file: File? = null,
    val link: GlideUrl? = null
)
