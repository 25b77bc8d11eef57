/*
 * Sends a request to extend the current panic, choosing the transport from panicManager.connected.
 * While connected, a SocketPanicExtend is serialized to JSON, logged through a function object and
 * sent on the open web socket; nothing is sent if webSocket is null. Otherwise
 * authorizedApi.extendPanic is called with the panic id from AppState.panicData, and nothing
 * happens if there is no id. That HTTP subscription is kept in socketDisposables, with
 * HttpResponseConsumer receiving the response and ExtendPanicErrorConsumer receiving any error.
 */
package app.panic

import app.di.AppState
import app.rx.consumers.AppUtils
import zalrivex.client.panic.request.SocketPanicExtend

class ExtendPanicConsumer(val panicManager: PanicManager) : io.reactivex.functions.Consumer<Any> {
    override fun accept(t: Any?) {
        val b = t as Boolean?
        if (panicManager.connected) {
            val socket = panicManager.panicSocket
            val request = SocketPanicExtend()

            AppUtils.log(SocketClient.TAG, (object : () -> String {
                override fun invoke(): String {
                    return socket.gson.toJson(request)
                }
            }))

            socket.webSocket?.send(socket.gson.toJson(request))
        } else {
            val panicData = AppState.panicData
            val panic = panicData?.panic

            val id = panic?.id
            if (id != null) {
                panicManager.socketDisposables.add(AppUtils.scheduleSingle(panicManager.authorizedApi
                                                           .extendPanic(id))
                                                           .subscribe(HttpResponseConsumer,
                                                                      ExtendPanicErrorConsumer))
            }
        }
    }
}
