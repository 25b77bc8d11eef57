package app.panic

import zalrivex.client.models.Status
import zalrivex.client.panic.request.SocketDoneRequest
import app.di.AppState
import app.rx.consumers.AppUtils
import io.reactivex.functions.Consumer

/**
 * When connected, reports the panic done over the socket and marks the stored copy DONE; otherwise
 * deletes the stored panic through the HTTP API.
 */
class SocketDoneConsumer(val panicManager: PanicManager) : Consumer<Long> {

    @Throws(Exception::class)
    override fun accept(t: Long) {
        if (panicManager.connected) {
            val socket = panicManager.panicSocket
            val request = SocketDoneRequest(to = t.toString())

            // If no socket object exists yet, nothing is sent, even though connected is true.
            socket.webSocket?.send(socket.gson.toJson(request))

            val panicData = AppState.panicData

            if (panicData != null) {
                panicData.panic?.status = Status.DONE

                AppState.updatePanic(panicData, true)
            }
        } else {
            val panic = AppState.panicData

            // Without stored panic data there is nothing to delete.
            panic?.panic?.let {
                val request = panicManager.authorizedApi.deletePanic(it.id)

                val observable = AppUtils.ioToMain(request)

                panicManager.socketDisposables.add(
                    AppUtils.subscribeDefault(observable)
                )
            }
        }
    }
}
