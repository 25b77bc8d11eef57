/*
 * Serializable profile reply with an optional error, an optional user that defaults to null, and a
 * count.
 */
package zalrivex.client.api.models.response

import androidx.annotation.Keep
import zalrivex.client.api.models.common.Error
import zalrivex.client.models.User
import java.io.Serializable

@Keep
data class ProfileResponse(val error: Error?, val data: User? = null, val count: Long) : Serializable {
}
