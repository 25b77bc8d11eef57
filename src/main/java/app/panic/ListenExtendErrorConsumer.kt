/*
 * Reports a Throwable to Sentry with a listenForExtendPanic message under PanicManager.TAG, then
 * prints the stack trace.
 */
package app.panic

import io.sentry.Sentry

object ListenExtendErrorConsumer : io.reactivex.functions.Consumer<Any> {
    override fun accept(t: Any?) {
        val throwable : Throwable = t as Throwable
        Sentry.captureException(throwable, PanicManager.TAG + " error http listenForExtendPanic")
        throwable.printStackTrace()
    }
}
