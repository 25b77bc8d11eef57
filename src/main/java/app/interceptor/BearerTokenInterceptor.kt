/*
 * OkHttp interceptor that runs on every request. It first tags the Sentry scope with the stored
 * user's phone as the user id and the stored user map as extra fields, ignoring any error while
 * doing so. It then adds a Bearer Authorization header when an access token is stored. Both values
 * are read fresh from AppPreferences on each call.
 */
package app.interceptor

import app.panic.storage.AppPreferences
import io.sentry.Sentry
import io.sentry.protocol.User
import okhttp3.Interceptor
import okhttp3.Response

class BearerTokenInterceptor(private val persistable: AppPreferences) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val user = User()
            val storedUser: zalrivex.client.models.User? = persistable.getUser()
            val userMap: Map<String, String>? =
                persistable.getUserMap()

            if (storedUser != null) {
                val phone: String? = storedUser.phone

                if (phone != null) {
                    user.id = phone
                }
            }

            if (userMap != null) {
                user.others = userMap
            }

            Sentry.setUser(user)

        } catch (e: Exception) {
            // Sentry user context is best-effort
        }

        //request
        val request = chain.request()

        //need to add new header, only when a token is stored
        val token = persistable.getAccessToken()
        // With no token, the original request passes through unchanged; otherwise the header is
        // added to a rebuilt copy.
        val builder = if (token == null) request else request.newBuilder()
            .addHeader("Authorization", "Bearer $token")
            .build()

        return chain.proceed(builder)
    }

}
