/*
 * Socket message holding only a type, defaulting to "extend", and no recipient.
 */
package zalrivex.client.panic.request

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SocketPanicExtend(val type: String = "extend") : Serializable
