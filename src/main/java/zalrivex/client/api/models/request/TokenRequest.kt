/*
 * Request body wrapping a single token string, serializable and kept from shrinking.
 */
package zalrivex.client.api.models.request

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TokenRequest(val token: String) : Serializable
