/*
 * Describes a geofence by its center, radius, list of days, start and end values and SMS or push
 * flags, each mapped from a snake_case JSON key.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GeoFenceItem(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("user_id") val userId: Int,
        @SerializedName("member_id") val memberId: Int,
        @SerializedName("lat") val lat: Double,
        @SerializedName("lon") val lon: Double,
        @SerializedName("radius") val radius: Float,
        @SerializedName("days") val days: Array<Int>,
        @SerializedName("start") val start: Int,
        @SerializedName("end") val end: Int,
        @SerializedName("notify_sms") val notifySms: Boolean,
        @SerializedName("notify_push") val notifyPush: Boolean
)
