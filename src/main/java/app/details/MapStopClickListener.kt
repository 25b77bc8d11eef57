/*
 * On click, stops the MapView found by id mv, then the shared MapKitFactory instance, and finishes
 * the details activity.
 */
package app.details

import android.view.View
import app.zalrivex.client.R
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView
import zalrivex.client.screens.details.PanicDetailsActivity

class MapStopClickListener(private val activity: PanicDetailsActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.findViewById<MapView>(R.id.mv).onStop()
        MapKitFactory.getInstance().onStop()
        activity.finish()
    }
}
