/*
 * Holds the user's lang setting as a single string value, kept by @Keep.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep

@Keep
data class UserSettings(val lang: String) {
}
