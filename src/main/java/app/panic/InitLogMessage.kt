/*
 * A zero-argument function returning a fixed connection log text, in the message-function form
 * AppUtils.log accepts.
 */
package app.panic

object InitLogMessage : Function0<String> {
    override fun invoke(): String {
        return "Initializing ws connection"
    }

}
