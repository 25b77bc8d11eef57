/*
 * Defers building log text from the throwable's toString, which includes its class name.
 */
package app.di.sos

class ThrowableString(val error: Throwable) : () -> String {
    override fun invoke(): String = error.toString()
}
