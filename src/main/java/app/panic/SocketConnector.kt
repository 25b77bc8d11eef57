/*
 * An Rx ObservableOnSubscribe that opens a new web socket for each subscription to its observable.
 * It first stores the subscriber's emitter in SocketClient so the shared listener can forward
 * events. It then builds an OkHttp RealWebSocket directly, using the client's ping interval and
 * compression threshold, starts the connection, and stores the socket for later senders.
 */
package app.panic

import zalrivex.client.api.socket.response.SocketResponse
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.ws.RealWebSocket
import java.util.Random

class SocketConnector(
    private val socket: SocketClient,
    private val httpClient: OkHttpClient,
    private val request: Request
) : ObservableOnSubscribe<SocketResponse> {

    override fun subscribe(emitter: ObservableEmitter<SocketResponse>) {
        // The emitter has to be in place before connect, because listener callbacks can fire as
        // soon as the connection starts.
        socket.emitter = emitter

        val listener = socket.listener

        val webSocket =
            RealWebSocket(
                taskRunner = TaskRunner.INSTANCE,
                originalRequest = request,
                listener = listener,
                random = Random(),
                pingIntervalMillis = httpClient.pingIntervalMillis.toLong(),
                extensions = null,
                minimumDeflateSize = httpClient.minWebSocketMessageToCompress.toLong(),
            )

        // Rejects a preset extensions header, otherwise starts the HTTP/1.1 upgrade call
        webSocket.connect(httpClient)

        socket.webSocket = webSocket
    }
}
