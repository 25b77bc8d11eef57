/*
 * Forwards OkHttp's HTTP log lines to Timber at debug level, under the tag OkHttp.
 */
package app.logging

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

object OkHttpLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        Timber.tag("OkHttp").d(message)
    }
}
