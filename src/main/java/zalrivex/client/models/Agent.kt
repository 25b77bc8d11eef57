/*
 * Holds an agent decoded by Gson, with gps mapped to location; id, location and eta are var so
 * they can change in place.
 */
package zalrivex.client.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Agent(
    var id: Long,
    @SerializedName("gps") var location: GpsLocation? = null,
    var eta: Int? = null,
    val name: String? = null,
    val photo: String? = null,
    val phone: String? = null,
    @SerializedName("user_id")  val userId: Long? = null,
    val height: Int? = null,
    val weight: Int? = null
): Serializable
