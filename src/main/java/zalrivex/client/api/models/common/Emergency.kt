/*
 * Pairs a contact string with an address string, both non-null.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep

@Keep
data class Emergency(
        val contact: String,
        val address: String
)
