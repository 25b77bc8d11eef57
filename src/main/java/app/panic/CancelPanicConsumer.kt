package app.panic

import app.di.AppState
import app.rx.consumers.AppUtils
import zalrivex.client.panic.request.SocketCancelRequest

/**
 * The value must be a non-null Long. Over the socket it is sent as the string "to". When
 * disconnected, cancelPanic gets only the panic id, with no reason, and is skipped without an id.
 */
class CancelPanicConsumer(val panicManager: PanicManager) :
    io.reactivex.functions.Consumer<Any> {
    override fun accept(t: Any?) {
        val reason = t as Long
        if (panicManager.connected) {
            val socket = panicManager.panicSocket
            val request = SocketCancelRequest(to = reason.toString())

            socket.webSocket?.send(socket.gson.toJson(request))

        } else {
            val panicData = AppState.panicData
            val panic = panicData?.panic
            val id = panic?.id

            if (id != null) {
                panicManager.socketDisposables.add(AppUtils
                                                            .subscribeSingle(AppUtils.scheduleSingle(panicManager.authorizedApi
                                                                 .cancelPanic(id))))
            }
        }
    }
}
