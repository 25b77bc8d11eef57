/*
 * Swallows errors: the value is cast to Throwable and then discarded.
 */
package app.address.edit.di

import io.reactivex.functions.Consumer

object SilentErrorConsumer : Consumer<Any> {
    override fun accept(t: Any?) {
        t as Throwable
        // ignore
    }
}
