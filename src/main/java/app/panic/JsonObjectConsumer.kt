/*
 * An Rx consumer for JsonObject emissions that accepts each one and does nothing with it.
 */
package app.panic

import com.google.gson.JsonObject
import io.reactivex.functions.Consumer

object JsonObjectConsumer : Consumer<JsonObject>{
    override fun accept(t: JsonObject) {
    }
}
