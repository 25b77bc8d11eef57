/*
 * Wraps a single name so it can be shown as a TitledItem, with the name as title and no subtitle.
 */
package zalrivex.client.models

import androidx.annotation.Keep
import app.model.TitledItem
import java.io.Serializable

@Keep
data class AddressName(
    val name: String
) : Serializable, TitledItem {

    override val title: String
        get() = name

    override val subtitle: String?
        get() = null
}
