/*
 * Supplies a constant false, used as MainActivity's navigate-up fallback.
 */
package zalrivex.client.screens.main

object FalseSupplier : () -> Boolean {
    override fun invoke() = false
}
