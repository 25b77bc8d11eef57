/*
 * Wraps an optional history id as a ListItem.
 */
package zalrivex.client.models

import androidx.annotation.Keep
import java.io.Serializable
import app.mvp.ListItem

@Keep
data class History(val id: Long? = null) : ListItem(), Serializable {
    /**
     * Throws when id is null.
     */
    override fun getItemId(): Long = id!!

    companion object
}
