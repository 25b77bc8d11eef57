/*
 * Pairs a color's name with its hex code as a serializable value.
 */
package zalrivex.client.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Color(val name: String, val hex: String) : Serializable
