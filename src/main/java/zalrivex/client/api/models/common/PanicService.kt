/*
 * Describes one service with its id, name, optional description and two prices; the JSON field
 * price_hour maps to priceHour.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PanicService(
    val id: Int,
    val price : Double,
    @SerializedName("price_hour")
    val priceHour : Double,
    val name : String,
    val description: String?
)
