/*
 * Holds a car's details for Gson, mapping the JSON key family_id to userId, and builds display
 * strings from them.
 */
package zalrivex.client.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Car(
        var brand: String? = null,
        var model: String? = null,
        var type: String? = null,
        var color: String? = null,
        var license: String? = null,
        @SerializedName("family_id")
        var userId: Long? = null,
        var id: Long? = null,
        var photos: ArrayList<String>? = null): Serializable {

    /**
     * Any null field appears as the text null here, because string templates render null that way.
     */
    val description: String
        get() = "$brand $model, $color, $license"

    val name: String
        get() = "$brand $model"
}
