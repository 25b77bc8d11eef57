/*
 * Request body carrying a single phone string, kept intact for serialization.
 */
package zalrivex.client.api.models.request

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResendCodeRequest(
    val phone: String
) : Serializable
