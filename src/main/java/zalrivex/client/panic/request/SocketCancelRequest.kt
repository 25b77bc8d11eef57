/*
 * Socket message whose type defaults to "cancel", sent to the required recipient.
 */
package zalrivex.client.panic.request

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SocketCancelRequest(val type: String = "cancel",
                               val to: String) : Serializable
