/*
 * Carries a token string and a Long exp value as one Serializable object.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Jwt(val token: String, val exp: Long): Serializable
