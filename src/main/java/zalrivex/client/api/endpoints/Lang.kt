/*
 * Supported languages, each paired with its locale code string.
 */
package zalrivex.client.api.endpoints

import androidx.annotation.Keep

@Keep
public enum class Lang(val value: String) {
    EN("en_US"),
    RO("ro_RO"),
    RU("ru_RU")
}
