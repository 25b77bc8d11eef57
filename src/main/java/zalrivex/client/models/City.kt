/*
 * Describes a city with an optional map centroid and id, and shows its name as the TitledItem
 * title with no subtitle.
 */
package zalrivex.client.models

import androidx.annotation.Keep
import com.yandex.mapkit.geometry.Point
import java.io.Serializable
import app.model.TitledItem

@Keep
data class City(val name: String?,
                var centroid: Point? = null,
                var id: Long? = null) : Serializable, TitledItem {
    override val title: String?
        get() = name

    override val subtitle: String?
        get() = null
}
