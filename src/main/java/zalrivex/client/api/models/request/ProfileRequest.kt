/*
 * Mutable profile body; Gson writes firstName, lastName and patronymic under the JSON keys name,
 * surname and midname.
 */
package zalrivex.client.api.models.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.Serializable

@Keep
data class ProfileRequest(
    @SerializedName("name")
    var firstName: String? = null,
    @SerializedName("surname")
    var lastName: String? = null,
    @SerializedName("midname")
    var patronymic: String? = null,
    var weight: Int? = null,
    var height: Int? = null,
    var birthday: String? = null,
    var push: String? = null,
    @Transient
    var selfie: File? = null,
    @Transient
    var idnp: String? = null,
    @Transient
    var frontDoc: File? = null,
    @Transient
    var backDoc: File? = null
) : Serializable
