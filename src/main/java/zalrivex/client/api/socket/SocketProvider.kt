/*
 * Subclasses java.net.Socket without adding behaviour and declares the connection states that
 * socket responses report.
 */
package zalrivex.client.api.socket

import androidx.annotation.Keep
import java.net.Socket

class SocketProvider : Socket() {

    companion object {
        private val CLASS_NAME = SocketProvider::class.java.simpleName
    }

    @Keep
    enum class SocketState {
        OPENED, MESSAGE, CLOSED, FAIL
    }
}
