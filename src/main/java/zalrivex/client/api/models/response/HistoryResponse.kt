/*
 * History reply whose JSON key data maps to history, a list of panic records that defaults to an
 * empty list when built in code.
 */
package zalrivex.client.api.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import zalrivex.client.api.models.common.Error
import zalrivex.client.api.models.common.PanicData
import java.io.Serializable
import java.util.ArrayList

@Keep
data class HistoryResponse(val error: Error?, @SerializedName("data") val history : List<PanicData>? = ArrayList()) : Serializable
