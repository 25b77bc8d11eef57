/*
 * Serializable message whose fields carry Gson names: a typed event, a numeric target, and
 * nullable agent, position, comment, car, address and ETA values, with the JSON key agent_id
 * mapped to agentId.
 */
package zalrivex.client.api.socket.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SocketResponseMsg(
    val type: Type,
    val to: Int,
    @SerializedName("agent_id")
    val agentId: Long?,
    val lat: Double?,
    val lon: Double?,
    val comment: String?,
    val car: Long?,
    val address: Long?,
    val eta: Int?
) : Serializable {
    @Keep
    enum class Type(val value: String) {
        @SerializedName("assigned")
        ASSIGNED("assigned"),

        @SerializedName("update")
        UPDATE("update"),

        @SerializedName("canceled")
        CANCELED("canceled"),

        @SerializedName("done")
        DONE("done"),

        /**
         * PROCESSED is read from and written as the JSON string "proceed", and its value property
         * holds the same text.
         */
        @SerializedName("proceed")
        PROCESSED("proceed")
    }
}
