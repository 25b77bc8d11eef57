/*
 * Holds a street with an optional city and a MapKit centroid. As a TitledItem it shows the name as
 * the title and the city name as the subtitle, which is null when there is no city.
 */
package zalrivex.client.models

import androidx.annotation.Keep
import app.model.TitledItem
import com.yandex.mapkit.geometry.Point
import java.io.Serializable

@Keep
data class Street(var name: String? = null,
                  var city: City?  = null,
                  var centroid: Point? = null,
                  var id: Long? = null) : Serializable, TitledItem {

    override val subtitle: String? get() = city?.name
    override val title: String? get() = name
}
