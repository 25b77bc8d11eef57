/*
 * Checks that RetryWithBackoff, given a limit of 2 and delays in microseconds, resubscribes a
 * failing Flowable and then passes on the same error.
 */
package app.common

import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException
import java.util.concurrent.TimeUnit

class RetryWithBackoffTest {

    @Test
    fun retriesThenFailsWithTheErrorAfterTheLastTry() {
        var tries = 0
        val backoff = RetryWithBackoff("test", 2, unit = TimeUnit.MICROSECONDS)
        val error = IOException("server down")
        val subscriber = Flowable.defer { tries++; Flowable.error<Int>(error) }
            .retryWhen { errors -> backoff(errors) }
            .test()

        subscriber.awaitTerminalEvent(5, TimeUnit.SECONDS)
        subscriber.assertError(error)
        // One first try plus two retries gives three subscriptions.
        assertEquals(3, tries)
    }
}
