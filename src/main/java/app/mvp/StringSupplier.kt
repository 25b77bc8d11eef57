/*
 * Function object that returns the non-null string it was built with.
 */
package app.mvp

class StringSupplier(private val value: String) : () -> String {
    override fun invoke(): String {
        return value
    }
}
