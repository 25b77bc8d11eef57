/*
 * Lists profile states, each carrying its lowercase string in value.
 */
package zalrivex.client.models

import androidx.annotation.Keep

@Keep
enum class `Profile$Status`(val value: String) {
    NEW("new"),
    ACTIVE("active"),
    DISABLED("disabled"),
    UNKNOWN("unknown")
}
