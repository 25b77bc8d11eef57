/*
 * Links a user and a family to an asset by id and type string; all fields are required and
 * non-null.
 */
package zalrivex.client.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Asset (
    val id: Long,
    @SerializedName("user_id") val userId: Long,
    @SerializedName("family_id") val familyId: Long,
    @SerializedName("asset_id") val assetId: Long,
    @SerializedName("asset_type") val assetType: String
): Serializable
