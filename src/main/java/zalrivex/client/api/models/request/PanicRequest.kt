/*
 * Mutable request body with required coordinates and optional address, car and comment fields.
 */
package zalrivex.client.api.models.request

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PanicRequest(
    var lat: Double,
    var lon: Double,
    var address: Long? = null,
    var car: Long? = null,
    var comment: String? = null
) : Serializable
