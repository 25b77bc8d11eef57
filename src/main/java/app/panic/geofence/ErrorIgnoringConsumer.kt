package app.panic.geofence

import q0.a.s.d

/**
 * Discards every throwable it receives, including null.
 */
object ErrorIgnoringConsumer : d<Throwable> {
    override fun accept(t: Throwable?) {}
}
