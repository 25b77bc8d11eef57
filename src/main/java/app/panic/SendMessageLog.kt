/*
 * Builds the outgoing web socket log line with the given text appended, computed only when
 * invoked.
 */
package app.panic

class SendMessageLog(private val text: String) : Function0<String> {
    override fun invoke(): String {
        return "sending ws message: $text"
    }
}
