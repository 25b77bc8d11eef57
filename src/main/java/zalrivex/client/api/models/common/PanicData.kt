/*
 * Holds the nullable source, status, panic, agent and client parts of one record, and the
 * companion builds it from a decoded map with one shared Gson instance.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import zalrivex.client.models.Agent
import zalrivex.client.models.Panic
import zalrivex.client.models.Source
import zalrivex.client.models.Status
import zalrivex.client.models.User
import java.io.Serializable
import java.util.HashMap
import timber.log.Timber

@Keep
data class PanicData(
    var source: Source? = null,
    var status: Status? = null,
    var panic: Panic? = null,
    var agent: Agent? = null,
    val client: User? = null,
): Serializable {

    fun isEmpty(): Boolean {
        // A record counts as empty if either panic or agent is null, so the default instance
        // returned for a zero count is empty.
        return (panic == null || agent == null)
    }

    companion object PanicDataParser {

        private val gson = GsonBuilder().create()

        // Returns an empty instance when "count" is zero, otherwise parses the "data" entry.
        fun fromMap(map: Map<*, *>) : PanicData {
            // count must be a Double or the cast throws; for example 2.0 becomes 2.
            val count = (map["count"] as Double).toInt()
            if (count == 0) {
                val data = PanicData()
                return data
            }
            // The data entry is turned into a JSON tree so Gson can map it onto PanicData; a
            // missing data entry throws.
            val jsonTree = gson.toJsonTree(map["data"]!!).asJsonObject
            Timber.tag("Panic").d(jsonTree.toString())
            return gson.fromJson(jsonTree, PanicData::class.java)
        }
    }
}
