package app.panic

/**
 * Accepts a nullable Boolean; any other type throws ClassCastException.
 */
object ExtendResultConsumer : q0.a.s.d<Any> {
    override fun accept(t: Any?) {
        val b = t as Boolean?
    }
}
