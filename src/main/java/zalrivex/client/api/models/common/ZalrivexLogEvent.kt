/*
 * Log event with event, status and platform strings plus a free-form Gson JsonObject under
 * details.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

@Keep
data class ZalrivexLogEvent(
        @SerializedName("event") val event: String,
        @SerializedName("status") val status: String,
        @SerializedName("platform") val platform: String,
        @SerializedName("details") val details: JsonObject
)
