/*
 * Serializable page of History entries read from JSON key data, with offset and page counters for
 * the current and next request plus totals.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import zalrivex.client.models.History
import java.io.Serializable

@Keep
data class HistoryData(
        val isLast: Boolean,
        val nextOffset: Int,
        val nextPage: Int,
        val offset: Int,
        val page: Int,
        val limit: Int,
        val total: Int,
        val totalPages: Int,
        @SerializedName("data") val history: List<History>
) : Serializable
