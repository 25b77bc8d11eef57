/*
 * Holds an address that Gson maps from JSON, with code, lat, lon and family_id renamed to readable
 * properties, and that can be passed around as Serializable. It builds a one-line display string
 * with localized labels from the App instance, and compares two addresses on a subset of their
 * fields.
 */
package zalrivex.client.models

import androidx.annotation.Keep
import app.zalrivex.client.R
import com.google.gson.annotations.SerializedName
import zalrivex.client.App
import java.io.Serializable
import java.util.ArrayList

@Keep
data class Address(
    var name: String? = null,
    var city: String? = null,
    var street: String? = null,
    var building: String? = null,
    var apartment: Int? = null,
    var floor: Int? = null,
    @SerializedName("code") var entranceCode: String? = null,
    @SerializedName("lat") var latitude: Double = 0.0,
    @SerializedName("lon") var longitude: Double = 0.0,
    @SerializedName("family_id") var userId: Long? = null,
    var id: Long? = null,
    var photos: ArrayList<String>? = null
) : Serializable {
    /**
     * Rebuilt on every read. City, street and building are always written, so city Riga, street
     * Main, building 5 and floor 2 give "Riga, Main 5, <floor label> 2".
     */
    val address: String get() {
        return StringBuilder().apply {
            append(city)
            append(", $street $building")
            if (apartment != null) {
                append(", ${App.getInstance().getString(R.string.apartment_short)} $apartment")
            }
            if (floor != null) {
                append(", ${App.getInstance().getString(R.string.floor_short)} $floor")
            }
            // The code is skipped when it is null or empty, while apartment and floor are skipped
            // only when null, so a 0 still prints.
            if (!entranceCode.isNullOrEmpty()) {
                append(", ${App.getInstance().getString(R.string.entrance)}: $entranceCode")
            }
    }.toString() }

    /**
     * Unlike the data-class equals, this ignores floor, entrance code, coordinates, ids and
     * photos.
     */
    fun isEqual(address: Address): Boolean {
        return name == address.name && city == address.city && street == address.street &&
                building == address.building && apartment == address.apartment
    }
}
