package app.panic

import io.reactivex.functions.Function

/** Exposes a Kotlin function as an Rx [Function]. */
class FunctionAdapter<T : Any, R>(private val function: Function1<T, R>) : Function<T, R> {
    /**
     * An exception thrown by the function becomes an error in the Rx chain.
     */
    override fun apply(t: T): R {
        return function(t)
    }
}
