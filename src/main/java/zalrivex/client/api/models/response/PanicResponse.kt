/*
 * Reply with an optional error and an optional single panic record, which defaults to null.
 */
package zalrivex.client.api.models.response

import androidx.annotation.Keep
import zalrivex.client.api.models.common.Error
import zalrivex.client.api.models.common.PanicData

@Keep
data class PanicResponse(val error: Error?, val data: PanicData? = null)
