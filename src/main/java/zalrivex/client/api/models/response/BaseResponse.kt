/*
 * Generic reply wrapper pairing an optional error with a typed payload, mapped from the JSON keys
 * error and data.
 */
package zalrivex.client.api.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import zalrivex.client.api.models.common.Error

@Keep
data class BaseResponse<T>(@SerializedName("error") val error: Error? = null, @SerializedName("data") val data: T)
