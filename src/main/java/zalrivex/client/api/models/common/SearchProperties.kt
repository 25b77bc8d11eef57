/*
 * Groups the optional name, description and GeoCoderMetaData of one search hit; every field can be
 * null.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SearchProperties(
    val name: String?,
    val description: String?,
    val geoCoderMetaData: GeoCoderMetaData?,
): Serializable
