/*
 * Maps a retry attempt number to a timer that fires once after a backoff delay, where the attempt
 * number is raised to the power 1.1 and scaled by the jitter and by 1000.
 */
package app.common

import io.reactivex.Flowable
import io.reactivex.functions.Function
import timber.log.Timber

class DelayCalculator(private val retryConfig: RetryWithBackoff) :
    Function<Int, Flowable<Long>> {
    override fun apply(attemptNumber: Int): Flowable<Long> {
        val pow: Double = java.lang.Math.pow(attemptNumber.toDouble(), 1.1)
        // With a jitter of 1.0, attempt 2 gives 2^1.1 ≈ 2.14, so about 2143 units of
        // retryConfig.unit.
        var delay = retryConfig.jitter.get() * pow * 1000
        // A negative delay can only come from a negative jitter and is clamped to 1.
        if (delay < 0) {
            delay = 1.0
        }
        Timber.tag("Backoff").d("Interval ${delay.toLong()}")
        return Flowable.timer(
            delay.toLong(),
            retryConfig.unit
        )
    }
}
