/*
 * Wraps a fixed string as a zero-argument function that returns it unchanged on every call.
 */
package app.panic

class StringValueSupplier(private val value: String) : Function0<String> {
    override fun invoke(): String {
        return value
    }

}
