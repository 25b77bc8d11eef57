/*
 * Holds one panic request as Gson reads it, with SerializedName mapping the snake_case JSON keys
 * onto fields. Timestamps, price and service ids stay raw strings, and every field except id is a
 * var that can be changed in place.
 */
package zalrivex.client.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Panic(
    val id: Long,
    var status: Status,
    var eta: Int?,
    var comment: String?,
    @SerializedName("created_at")
    var createdAt: String?,
    @SerializedName("assigned_at")
    var assignedAt: String?,
    @SerializedName("saved_at")
    var savedAt: String?,
    @SerializedName("closed_at")
    var closedAt: String?,
    @SerializedName("agent_lat")
    var agentLat: Double?,
    @SerializedName("agent_lon")
    var agentLon: Double?,
    @SerializedName("client_lat")
    var clientLat: Double?,
    @SerializedName("client_lon")
    var clientLon: Double?,
    @SerializedName("price")
    var price: String?,
    @SerializedName("service_ids")
    var serviceIds: String?,
    @SerializedName("inplace_at")
    var inPlaceAt: String?,
    @SerializedName("extended_at")
    var extendedAt: String?
) : Serializable {

    /**
     * Only CANCELED makes this false, so DONE, COMPLETED and the separate CANCEL value all still
     * count as active.
     */
    val isActive get() = status != Status.CANCELED

}
