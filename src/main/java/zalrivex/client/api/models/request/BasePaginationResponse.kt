/*
 * Generic response envelope pairing an optional error string with a BasePagination payload of T.
 */
package zalrivex.client.api.models.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import zalrivex.client.api.models.common.BasePagination

@Keep
data class BasePaginationResponse<T>(
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("data")
    val data: BasePagination<T>
)
