/*
 * Models an incoming message whose type string is mapped to a Status, with optional coordinates,
 * ETA and timestamps; Gson fills the camel-case fields from agent_id, inplace_at and extended_at.
 */
package zalrivex.client.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class MessageIn(val type: String,
                     val to: String,
                     @SerializedName("agent_id")
                     val agentId: Long?,
                     var lat: Double? = null,
                     var lon: Double? = null,
                     var eta: Int? = null,
                     @SerializedName("inplace_at")
                     var inPlaceAt: String? = null,
                     @SerializedName("extended_at")
                     var extendedAt: String? = null) : Serializable {
    /**
     * Throws a NullPointerException unless both lat and lon are set, so read it only when the
     * message carries a position.
     */
    val location get() = GpsLocation(lat!!, lon!!)
    /**
     * Tests type case-insensitively against each Status name in this order, so "done" gives DONE;
     * an unmatched type falls back to UPDATE.
     */
    val status get() = when {
        type.equals(Status.ASSIGNED.name, true) -> Status.ASSIGNED
        type.equals(Status.ACCEPTED.name, true) -> Status.ACCEPTED
        type.equals(Status.UPDATE.name, true) -> Status.UPDATE
        type.equals(Status.CANCELED.name, true) -> Status.CANCELED
        type.equals(Status.PENDING.name, true) -> Status.PENDING
        type.equals(Status.DONE.name, true) -> Status.DONE
        type.equals(Status.PROCEED.name, true) -> Status.PROCEED
        type.equals(Status.PROCESSED.name, true) -> Status.PROCESSED
        type.equals(Status.SOUND.name, true) -> Status.SOUND
        type.equals(Status.INPLACE.name, true) -> Status.INPLACE
        type.equals(Status.EXTENDED.name, true) -> Status.EXTENDED
        type.equals(Status.COMPLETED.name, true) -> Status.COMPLETED
        // This type has no status of its own and is treated as EXTENDED.
        type.equals("changedByOperator", true) -> Status.EXTENDED
        // Only this entry compares against the constant's value rather than its name.
        type.equals(Status.EXTENDED_TIMER.value, true) -> Status.EXTENDED_TIMER
        else -> Status.UPDATE
    }

    companion object
}
