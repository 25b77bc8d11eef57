/*
 * Pairs a brand name with an optional Int logo, defaulting to 0.
 */
package zalrivex.client.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Brand(
    val name: String,
    val logo: Int? = 0
): Serializable
