/*
 * Rx error handler that reports each throwable to Sentry under PanicManager's TAG, then prints its
 * stack trace.
 */
package app.panic

import io.reactivex.functions.Consumer
import io.sentry.Sentry

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Sentry.captureException(t, "${PanicManager.TAG} error http requestOperator")

        t.printStackTrace()
    }
}
