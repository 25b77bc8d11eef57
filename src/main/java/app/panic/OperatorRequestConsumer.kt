/*
 * Asks for an operator through the socket or through HTTP, depending on panicManager.connected.
 * While connected, a SocketOperatorRequest is logged as JSON and sent on the web socket; it is
 * silently dropped if webSocket is null. Otherwise authorizedApi.getPanicRequest is called, and
 * its subscription is kept in socketDisposables, with JsonObjectConsumer handling the result and
 * ErrorLogConsumer handling errors. Unlike the extend and cancel paths, this one needs no panic
 * id.
 */
package app.panic

import app.rx.consumers.AppUtils
import zalrivex.client.panic.request.SocketOperatorRequest

class OperatorRequestConsumer(val panicManager: PanicManager) :
    io.reactivex.functions.Consumer<Any> {
    override fun accept(t: Any?) {
        val b = t as Boolean?
        if (panicManager.connected) {
            val socket = panicManager.panicSocket
            val request = SocketOperatorRequest()

            AppUtils.log(SocketClient.TAG, (object : () -> String {
                override fun invoke(): String {
                    return socket.gson.toJson(request)
                }
            }))

            socket.webSocket?.send(socket.gson.toJson(request))


        } else {
            panicManager.socketDisposables.add(AppUtils.scheduleSingle(panicManager.authorizedApi
                                                       .getPanicRequest())
                                                       .subscribe(JsonObjectConsumer,
                                                                  ErrorLogConsumer))
        }
    }
}
