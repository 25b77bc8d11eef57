/*
 * Pairs a socket connection state with an optional MessageIn that defaults to null.
 */
package zalrivex.client.api.socket.response

import androidx.annotation.Keep
import zalrivex.client.api.socket.SocketProvider
import zalrivex.client.models.MessageIn

@Keep
class SocketResponse(
    val socketState: SocketProvider.SocketState,
    val message: MessageIn? = null,
)
