/*
 * Pairs an immutable name with an optional integer image value.
 */
package zalrivex.client.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Type(val name: String, val image: Int? = null) : Serializable
