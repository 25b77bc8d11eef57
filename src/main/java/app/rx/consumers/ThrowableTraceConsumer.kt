/*
 * Prints the received Throwable's stack trace; a null or non-Throwable value makes the cast throw.
 */
package app.rx.consumers

import io.reactivex.functions.Consumer

object ThrowableTraceConsumer : Consumer<Any> {
    override fun accept(t: Any?) = (t as Throwable).printStackTrace()
}
