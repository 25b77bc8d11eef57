/*
 * Builds, when invoked, the log text for a failed panic creation, prefixed with "triggerPanic".
 */
package app.di.sos

class TriggerPanicError(val error: Throwable) : () -> String {
    override fun invoke(): String = "triggerPanic $error"
}
