/*
 * Holds an owner record as plain strings, height and weight included; @Keep preserves the field
 * names during shrinking.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep

@Keep
data class ClientDataOwner(
        val id: String,
        val name: String,
        val phone: String,
        val photo: String,
        val user_id: String,
        val height: String,
        val weight: String
)
