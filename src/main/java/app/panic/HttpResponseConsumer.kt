/*
 * Success consumer for the HTTP extendPanic call; it only casts the value to a Retrofit Response.
 */
package app.panic

import retrofit2.Response

object HttpResponseConsumer : io.reactivex.functions.Consumer<Any> {
    override fun accept(t: Any?) {
        val response = t as Response<*>?
    }
}
