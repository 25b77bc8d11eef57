/*
 * Serializable error carrying an optional message and an optional list of string-to-string maps.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Error(val message: String? = null,
            val fields: List<HashMap<String, String>>?) : Serializable {
}
