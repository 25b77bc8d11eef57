package app.panic

import app.rx.consumers.AppUtils
import zalrivex.client.panic.request.SocketOperatorRequest

/**
 * When connected, the web socket path is used and the JSON is logged first. Otherwise
 * getPanicRequest runs over HTTP, tracked in socketDisposables, with no panic id needed.
 */
class OperatorRequestConsumer(val panicManager: PanicManager) :
    q0.a.s.d<Any> {
    override fun accept(t: Any?) {
        val b = t as Boolean?
        if (panicManager.connected) {
            val e = panicManager.panicSocket as SocketClient
            val request = SocketOperatorRequest()

            AppUtils.log(SocketClient.TAG, (object : () -> String {
                override fun invoke(): String {
                    return e.gson.toJson(request)
                }
            }))

            e.webSocket?.b(e.gson.toJson(request))


        } else {
            panicManager.socketDisposables.c(AppUtils.scheduleSingle(panicManager.authorizedApi
                                                       .getPanicRequest())
                                                       .a(JsonObjectConsumer,
                                                                  ErrorLogConsumer))
        }
    }
}
