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
        private val r = Random()

        override fun get(): Double {
            // nextDouble is below 1, so the remainder stays under 0.3, giving a factor from 0.85
            // to about 1.15.
            return r.nextDouble() % .3f + .85
        }
    }

    override operator fun invoke(flowable: Flowable<out Throwable?>): Flowable<Long> {
        Timber.d("invoked")
        // After maxRetries errors the range is used up, so the zip completes and no further retry
        // happens.
        return flowable
            .zipWith(
                Flowable.range(1, maxRetries),
                RetryPredicate(this)
            )
            .flatMap(DelayCalculator(this))
    }
}
