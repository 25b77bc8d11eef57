/*
 * A string consumer that discards every value it receives.
 */
package app.di.sos

import io.reactivex.functions.Consumer

object NoOpConsumer : Consumer<String> {
    override fun accept(t: String) {
    }
}
