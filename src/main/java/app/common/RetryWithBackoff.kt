/*
 * Maps a stream of errors to a stream of delayed signals. Each error is zipped with an attempt
 * count, checked by RetryPredicate, and then delayed by DelayCalculator. Both helpers read
 * flowName, maxRetries, jitter and unit from this instance.
 */
package app.common

import io.reactivex.Flowable
import java.util.Random
import java.util.concurrent.TimeUnit
import timber.log.Timber

class RetryWithBackoff(
    val flowName: String,
    val maxRetries: Int = 3,
    val jitter: Jitter = RandomJitter(),
    val unit: TimeUnit = TimeUnit.MILLISECONDS
) : (Flowable<out Throwable?>) -> Flowable<Long> {

    interface Jitter {
        companion object {
            val noJitter = { 1 }
        }

        fun get(): Double
    }

    class RandomJitter : Jitter {
        private val random = Random()

        override fun get(): Double {
            // nextDouble lies in [0, 1), so the remainder is below about 0.3 and jitter falls in
            // [0.85, 1.15); for example, 0.7 gives 0.1 + 0.85 = 0.95.
            return random.nextDouble() % .3f + .85
        }
    }

    override operator fun invoke(flowable: Flowable<out Throwable?>): Flowable<Long> {
        Timber.d("invoked")
        // The range goes one past maxRetries, so the error after the last retry reaches
        // RetryPredicate, which passes it on.
        return flowable
            .zipWith(
                Flowable.range(1, maxRetries + 1),
                RetryPredicate(this)
            )
            .flatMap(DelayCalculator(this))
    }
}
