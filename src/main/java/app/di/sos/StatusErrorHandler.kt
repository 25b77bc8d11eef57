/*
 * Logs errors from the panic status subscription under a fixed tag, using the throwable's full
 * string form.
 */
package app.di.sos

import app.rx.consumers.logError
import io.reactivex.functions.Consumer

object StatusErrorHandler : Consumer<Throwable> {
    private val tag: String get() = "SOSPresenter listenForPanicStatusUpdates"
    override fun accept(error: Throwable) {
        logError(tag, ThrowableString(error))
    }
}
