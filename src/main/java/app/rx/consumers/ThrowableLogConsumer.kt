/*
 * Prints the stack trace of a received Throwable; any other value, or null, makes the cast throw.
 */
package app.rx.consumers

import io.reactivex.functions.Consumer

object ThrowableLogConsumer : Consumer<Any> {
    override fun accept(t: Any?) = (t as Throwable).printStackTrace()
}
