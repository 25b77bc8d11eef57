/*
 * Wraps the non-null SearchProperties of one search result as a Serializable object.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SearchResult(
    val properties: SearchProperties
): Serializable
