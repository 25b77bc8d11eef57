/*
 * Holds a single token string as a Serializable data class kept by @Keep.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Token(
    val token: String
): Serializable
