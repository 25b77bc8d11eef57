/*
 * General socket message in which the caller must give both type and recipient, and every other
 * field is optional.
 */
package zalrivex.client.panic.request

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Address and car are plain Long values here, not the model objects that PanicDetailsEvent holds.
 */
@Keep
data class SocketRequestMsg(val type: String,
                            val to: String,
                            val lat: Double? = null,
                            val lon: Double? = null,
                            val comment: String? = null,
                            val address: Long? = null,
                            val car: Long? = null) : Serializable
