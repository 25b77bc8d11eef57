/*
 * Turns the operator request into JSON with the socket client's shared Gson each time it is
 * invoked, not at construction.
 */
package app.panic

import zalrivex.client.panic.request.SocketOperatorRequest

class OperatorRequestJson(
    private val socket: SocketClient,
    private val request: SocketOperatorRequest
) : Function0<String> {
    override fun invoke(): String {
        return socket.gson.toJson(request)
    }
}
