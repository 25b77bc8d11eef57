/*
 * Socket message whose type defaults to "done", sent to the required recipient.
 */
package zalrivex.client.panic.request

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SocketDoneRequest(val type: String = "done",
                             val to: String) : Serializable
