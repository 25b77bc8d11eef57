/*
 * Holds one panic together with its services, client details and an optional agent; unlike the
 * other replies here it has no error field and is not Serializable.
 */
package zalrivex.client.api.models.response

import androidx.annotation.Keep
import zalrivex.client.api.models.common.ClientData
import zalrivex.client.api.models.common.PanicService
import zalrivex.client.models.Agent
import zalrivex.client.models.Panic
import java.util.ArrayList

@Keep
data class PanicLogResponse(val panic: Panic, val services: ArrayList<PanicService>, val client: ClientData, val agent: Agent?)
