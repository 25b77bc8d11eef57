package app.model

import java.io.File
import m0.b.a.n.v.g

/**
 * File and link both default to null, and nothing here requires either one to be set.
 */
data class Image(
    val type: Int,
    val file: File? = null,
    val link: g? = null
)
