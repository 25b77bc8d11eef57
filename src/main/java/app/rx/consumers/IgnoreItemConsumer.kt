/*
 * Consumer that discards every item it receives, null included.
 */
package app.rx.consumers

import io.reactivex.functions.Consumer

object IgnoreItemConsumer : Consumer<Any> {
    override fun accept(ignore: Any?) {

    }
}
