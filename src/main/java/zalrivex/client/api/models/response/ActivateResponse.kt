/*
 * Activation reply carrying an optional error, an optional token and a count, with a check for
 * whether the server reported a failure.
 */
package zalrivex.client.api.models.response

import androidx.annotation.Keep
import zalrivex.client.api.models.common.Error
import zalrivex.client.api.models.common.Token
import java.io.Serializable

@Keep
data class ActivateResponse(val error: Error?, val data: Token? = null, val count: Long) : Serializable {
    fun hasError(): Boolean {
        // A null error, or one whose message and fields are both null or empty, counts as no
        // error.
        return if (error?.message.isNullOrEmpty() && error?.fields.isNullOrEmpty()) {
            false
        } else true
    }
}
