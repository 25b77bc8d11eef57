/*
 * Enumerates socket, HTTP and push sources, and Gson maps their lowercase JSON strings onto these
 * constants.
 */
package zalrivex.client.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class Source(val value: String) {
    @SerializedName("socket")
    SOCKET("socket"),
    @SerializedName("http")
    HTTP("http"),
    @SerializedName("push")
    PUSH("push")
}
