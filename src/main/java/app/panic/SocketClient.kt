/*
 * Holds the shared state of one web socket connection: the Gson instance, the current WebSocket,
 * and the Rx emitter that turns socket callbacks into a stream of SocketResponse values.
 * SocketConnector sets the emitter and the socket when the observable is subscribed. The inner
 * listener then forwards open, message and close events as onNext and failures as onError. Each
 * callback logs through AppUtils.log, and closes and failures are also reported to Sentry.
 */
package app.panic

import com.google.gson.Gson
import zalrivex.client.api.socket.SocketProvider
import zalrivex.client.models.MessageIn
import zalrivex.client.api.socket.response.SocketResponse
import app.rx.consumers.AppUtils
import app.panic.storage.AppPreferences
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.sentry.Sentry
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class SocketClient(val gson: Gson, val persistable: AppPreferences) {

    companion object {
        /**
         * The tag comes from SocketProvider's class name, so log lines written here carry that tag
         * rather than this class's name.
         */
        val TAG = SocketProvider::class.java.simpleName!!
    }

    /**
     * This is a plain Java field. It stays null until SocketConnector stores the socket after
     * starting the connection, and senders check it before sending.
     */
    @JvmField
    var webSocket: WebSocket? = null

    var messageSource: Observable<SocketResponse>? = null

    /**
     * The emitter is set by SocketConnector.subscribe. Every callback reaches it through a safe
     * call, so events that arrive before a subscription are dropped.
     */
    var emitter: ObservableEmitter<SocketResponse>? = null

    val listener = SocketListener()

    inner class SocketListener : WebSocketListener() {
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)

            AppUtils.log(
                TAG,
                ClosedLogMessage
            )

            Sentry.captureMessage("$TAG onClosed socket $reason")

            emitter?.onNext(SocketResponse(SocketProvider.SocketState.CLOSED))
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)

            AppUtils.log(
                TAG,
                MessageLogMessage(text)
            )

            // Each text frame is parsed into MessageIn with the shared Gson and then emitted with
            // state MESSAGE.
            val message = gson.fromJson(text, MessageIn::class.java)

            emitter?.onNext(SocketResponse(SocketProvider.SocketState.MESSAGE, message))
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)

            AppUtils.log(
                TAG,
                FailureLogMessage(t)
            )

            Sentry.captureException(t, "$TAG error socket onFailure")

            // A failure ends the stream with onError, while a close only emits a CLOSED value and
            // leaves the stream open for further events.
            emitter?.onError(t)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)

            AppUtils.log(
                TAG,
                OpenedLogMessage
            )

            emitter?.onNext(SocketResponse(SocketProvider.SocketState.OPENED))
        }

        // No event is emitted here; subscribers learn of the shutdown only when onClosed fires.
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
        }
    }

    /**
     * These message classes build their text only when the logger invokes them.
     */
    class FailureLogMessage(private val t: Throwable) : Function0<String> {
        override fun invoke(): String {
            return "Failed to connect to ws, reason: $t"
        }
    }

    class MessageLogMessage(private val text: String) : Function0<String> {
        override fun invoke(): String {
            return "Received new ws message: $text"
        }
    }

    object OpenedLogMessage : Function0<String> {
        override fun invoke(): String {
            return "Opened ws connection"
        }
    }

    object ClosedLogMessage : Function0<String> {
        override fun invoke(): String {
            return "Closed ws connection"
        }
    }

    enum class SocketEventType {
        OPENED,
        MESSAGE,
        CLOSED,
        FAIL
    }
}
