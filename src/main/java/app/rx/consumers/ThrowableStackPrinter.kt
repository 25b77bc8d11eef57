/*
 * Casts the received value to Throwable and prints its stack trace; non-Throwables fail.
 */
package app.rx.consumers

import io.reactivex.functions.Consumer

object ThrowableStackPrinter : Consumer<Any> {
    override fun accept(t: Any?) = (t as Throwable).printStackTrace()
}
