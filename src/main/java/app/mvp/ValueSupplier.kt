/*
 * Function object that returns the fixed, possibly null, string given at construction.
 */
package app.mvp

class ValueSupplier(private val value: String?) : () -> String? {
    override fun invoke(): String? {
        return value
    }
}
