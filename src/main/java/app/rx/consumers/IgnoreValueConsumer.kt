/*
 * Consumer that discards each item; its parameter must be non-null.
 */
package app.rx.consumers

import io.reactivex.functions.Consumer

object IgnoreValueConsumer : Consumer<Any> {
    override fun accept(ignore: Any) {

    }
}
