/*
 * Defers building log text from the throwable's message; a missing message yields the text "null".
 */
package app.di.sos

class ThrowableMessage(val error: Throwable) : () -> String {
    override fun invoke(): String = error.message.toString()
}
