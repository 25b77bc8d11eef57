/*
 * Socket message with only a type, defaulting to "request", and no recipient.
 */
package zalrivex.client.panic.request

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SocketOperatorRequest(val type: String = "request") : Serializable
