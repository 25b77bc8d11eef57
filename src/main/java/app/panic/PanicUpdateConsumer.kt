/*
 * Applies a panic-details edit in one of two ways, chosen by PanicManager.connected. When
 * connected, it merges the event's address, car and comment into the panic data held in AppState,
 * saves it, and sends an "update" JSON message over the socket client's web socket. Otherwise it
 * copies the same fields into a PanicRequest and sends it through the authorized HTTP API with
 * retries. The HTTP subscription is kept in the manager's socketDisposables.
 */
package app.panic

import com.google.gson.JsonObject
import zalrivex.client.api.models.common.PanicData
import zalrivex.client.api.models.request.PanicRequest
import zalrivex.client.panic.events.PanicDetailsEvent
import app.di.AppState
import app.common.RetryWithBackoff
import app.rx.consumers.AppUtils
import io.reactivex.functions.Consumer

class PanicUpdateConsumer(val panicManager: PanicManager) : Consumer<PanicDetailsEvent> {

    override fun accept(t: PanicDetailsEvent) {
        if (panicManager.connected) {
            val panicData = AppState.panicData

            t.address?.run {
                panicData?.client?.address = this

                // A zero coordinate counts as unset, so the event keeps its own value; for
                // example, address latitude 0.0 with t.lat 51.5 still sends lat 51.5.
                if (this.latitude != 0.0) t.lat = this.latitude
                if (this.longitude != 0.0) t.long = this.longitude
            }

            t.car?.let {
                panicData?.client?.car = it
            }

            t.comment?.let {
                panicData?.panic?.comment = it
            }

            // With no stored panic data, the edits above are skipped by the safe calls, and
            // nothing is saved.
            if (panicData != null) {
                AppState.updatePanic(panicData, false)
            }

            val socket = panicManager.panicSocket
            val panic: PanicData? = AppState.panicData

            // If the agent exists but its id is null, this yields the text "null"; "unknown" is
            // used only when the agent itself is missing.
            var to = panic?.agent?.id.toString()

            if (panic?.agent == null) to = "unknown"

            val jsonRequest = JsonObject()

            jsonRequest.addProperty("type", "update")
            jsonRequest.addProperty("to", to)

            // A missing address or car id is sent as 0 rather than left out, while comment is
            // added only when present.
            if (t.address?.id != null) {
                jsonRequest.addProperty("address", t.address?.id)
            } else {
                jsonRequest.addProperty("address", 0)
            }

            if (t.car?.id != null) {
                jsonRequest.addProperty("car", t.car?.id)
            }else {
                jsonRequest.addProperty("car", 0)
            }

            t.comment?.let {
                jsonRequest.addProperty("comment", it)
            }

            // These coordinates already include any non-zero override taken from the address
            // above.
            jsonRequest.addProperty("lat", t.lat)
            jsonRequest.addProperty("lon", t.long)

            val json: String = jsonRequest.toString()
            AppUtils.log(SocketClient.TAG, SendMessageLog(json))

            // Before SocketConnector has stored a web socket, the update is not sent at all.
            if (socket.webSocket != null) {
                socket.webSocket!!.send(json)
            }
        } else {
            // Without a socket connection the update goes through the HTTP API
            val request = PanicRequest(
                lat = t.lat,
                lon = t.long
            )

            t.address?.let {
                request.address = it.id
            }

            t.car?.let {
                request.car = it.id
            }

            t.comment?.let {
                request.comment = it
            }

            // RetryWithBackoff, given the name "updatePanic" and 3, drives retryWhen through
            // FunctionAdapter. HashMapConsumer discards the response, and the disposable is held
            // so the manager can cancel it.
            panicManager.socketDisposables.add(

                AppUtils.subscribeDefault(

                    AppUtils.ioToMain(

                        panicManager.authorizedApi.updatePanic(request)

                        .retryWhen(FunctionAdapter(function = RetryWithBackoff("updatePanic", 3)))

                    ).doOnNext(HashMapConsumer)

                )

            )
        }
    }
}
