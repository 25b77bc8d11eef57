/*
 * Handles failures of panic creation: reports the throwable to Sentry with a fixed context text,
 * then logs it through Timber at error level.
 */
package app.di.sos

import io.reactivex.functions.Consumer
import io.sentry.Sentry

object TriggerErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Sentry.captureException(error, "SosPresenter error triggerPanic onLocationUpdated")
        val message = TriggerPanicError(error)
        timber.log.Timber.e(message())
    }
}
