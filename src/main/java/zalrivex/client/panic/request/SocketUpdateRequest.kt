/*
 * Socket message whose type defaults to "update", sent to a required recipient, with position,
 * comment, address and car starting null.
 */
package zalrivex.client.panic.request

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The optional fields are var, so a sender can fill them in after construction.
 */
@Keep
data class SocketUpdateRequest(val type: String = "update",
                               val to: String,
                               var lat: Double? = null,
                               var lon: Double? = null,
                               var comment: String? = null,
                               var address: Long? = null,
                               var car: Long? = null) : Serializable
