/*
 * Consumer that ignores each emitted value, accepting null as well.
 */
package app.rx.consumers

import io.reactivex.functions.Consumer

object IgnoreNextValueConsumer : Consumer<Any> {
    override fun accept(ignore: Any?) {

    }
}
