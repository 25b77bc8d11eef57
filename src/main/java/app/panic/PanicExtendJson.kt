/*
 * Turns the panic-extend request into JSON with the socket client's shared Gson on each invoke,
 * not at construction.
 */
package app.panic

import zalrivex.client.panic.request.SocketPanicExtend

class PanicExtendJson(private val socket: SocketClient, private val request: SocketPanicExtend) : Function0<String> {
    override fun invoke(): String {
        return socket.gson.toJson(request)
    }
}
