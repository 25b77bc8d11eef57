/*
 * Consumer that casts each value to Boolean? and takes no further action.
 */
package app.panic

object ExtendResultConsumer : io.reactivex.functions.Consumer<Any> {
    override fun accept(t: Any?) {
        val b = t as Boolean?
    }
}
