/*
 * Adapts a Kotlin lambda to RxJava's Function interface, passing each value through.
 */
package app.location

import io.reactivex.functions.Function

class FunctionMapper(
    private val function: (Any?) -> Any?
) : Function<Any?, Any?> {
    override fun apply(value: Any): Any? = function(value)
}
