package app.interceptor

import android.util.Base64
import okhttp3.Interceptor
import okhttp3.Response

class BasicAuthInterceptor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // API key as the user name, empty password
        val auth =
            "API_KEY_PLACEHOLDER" + ":" + ""

        // NO_WRAP keeps the encoded credentials on one line, because a line break inside a header
        // value would corrupt the header.
        val encodeToString = Base64.encodeToString(auth.toByteArray(), Base64.NO_WRAP)

        var authHeader = "Basic $encodeToString"

        //request
        val request = chain.request()

        //need to add new header
        val builder = request.newBuilder()
            .addHeader("Authorization", authHeader)
            .build()


        return chain.proceed(builder)
    }
}
