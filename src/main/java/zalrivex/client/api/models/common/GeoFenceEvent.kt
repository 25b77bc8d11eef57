/*
 * Records one geofence event at a point; Gson reads JSON key lon into property long and created_at
 * into createdAt.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GeoFenceEvent(
        @SerializedName("lat") val lat: Double,
        @SerializedName("lon") val long: Double,
        @SerializedName("type") val type: String,
        @SerializedName("created_at") val createdAt: String
)
