/*
 * Error handler for RxJava subscriptions that drops every throwable silently.
 */
package app.panic.geofence

import io.reactivex.functions.Consumer

object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {}
}
