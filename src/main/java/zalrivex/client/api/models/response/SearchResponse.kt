/*
 * Search reply that reads its result list from the JSON key features rather than data, and carries
 * no error field.
 */
package zalrivex.client.api.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import zalrivex.client.api.models.common.SearchResult
import java.io.Serializable

@Keep
data class SearchResponse(@SerializedName("features") val data: List<SearchResult>? = null) : Serializable {
}
