/*
 * Models an outgoing message with a type, a target, optional coordinates and comment, and ids for
 * an address and a car.
 */
package zalrivex.client.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MessageOut(val type: String,
                      val to: String,
                      var lat: Double? = null,
                      var lon: Double? = null,
                      val address: Long? = null,
                      val comment: String? = null,
                      val car: Long? = null) : Serializable
