/*
 * Pairs each upstream error with its attempt number and either returns the number, so a delayed
 * retry follows, or rethrows the error to end retrying.
 */
package app.common

import io.reactivex.functions.BiFunction
import java.net.ConnectException
import java.net.UnknownHostException
import timber.log.Timber

class RetryPredicate(private val retryConfig: RetryWithBackoff) :
    BiFunction<Throwable, Int, Int> {
    override fun apply(error: Throwable, retryCount: Int): Int {
        // Connection errors are passed on without a retry
        if ((error is UnknownHostException
                    || error is ConnectException)
        ) {
            throw error
        }
        // With maxRetries 3, counts 1 to 3 pass and count 4 rethrows.
        if (retryCount > retryConfig.maxRetries) {
            throw error
        }
        Timber.tag("Backoff").d("RETRY " + retryCount.toString() + " for " + retryConfig.flowName)

        return retryCount
    }
}
