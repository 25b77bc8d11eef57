package app.address.add.di

import io.reactivex.functions.Consumer

/**
 * Discards every error. Nothing is logged or shown.
 */
object IgnoreErrorConsumerB : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
