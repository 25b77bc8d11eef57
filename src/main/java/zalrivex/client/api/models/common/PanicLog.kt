/*
 * Wraps one PanicLogResponse in a panic field, kept from removal by @Keep.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep
import zalrivex.client.api.models.response.PanicLogResponse

@Keep
data class PanicLog(val panic: PanicLogResponse)
