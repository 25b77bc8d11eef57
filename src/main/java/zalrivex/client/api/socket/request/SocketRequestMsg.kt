/*
 * Serializable message with required type and target strings; location, comment, address and car
 * are optional and default to null.
 */
package zalrivex.client.api.socket.request

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SocketRequestMsg(
    val type: String,
    val to: String,
    val lat: Double? = null,
    val lon: Double? = null,
    val comment: String? = null,
    val address: Long? = null,
    val car: Long? = null,
) : Serializable
