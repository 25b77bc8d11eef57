// Activity accessors for activity_panic_details, as the kotlinx.android.synthetic plugin made them.
package kotlinx.android.synthetic.main.activity_panic_details

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.zalrivex.client.R
import com.yandex.mapkit.mapview.MapView

/**
 * Each property repeats the findViewById search on every read, so code that reads one view many
 * times may hold it in a local.
 */
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
/**
 * Typed as the map SDK's MapView; if the id names a view of another type, the read throws
 * ClassCastException.
 */
val Activity.mv: MapView get() = findViewById(R.id.mv)
val Activity.llPanicDetails: LinearLayout get() = findViewById(R.id.llPanicDetails)
val Activity.ivOpenDetails: ImageView get() = findViewById(R.id.ivOpenDetails)
val Activity.ivCloseDetails: ImageView get() = findViewById(R.id.ivCloseDetails)
/**
 * The three time properties share names with the layout_history_item ones, which take a View; the
 * receiver type picks which one applies.
 */
val Activity.tvStartTime: TextView get() = findViewById(R.id.tvStartTime)
val Activity.tvTakenTime: TextView get() = findViewById(R.id.tvTakenTime)
val Activity.tvEndTime: TextView get() = findViewById(R.id.tvEndTime)
val Activity.tvCarName: TextView get() = findViewById(R.id.tvCarName)
val Activity.tvCarDescription: TextView get() = findViewById(R.id.tvCarDescription)
val Activity.tvAddressName: TextView get() = findViewById(R.id.tvAddressName)
val Activity.tvDescription: TextView get() = findViewById(R.id.tvDescription)
val Activity.tvCommentDescription: TextView get() = findViewById(R.id.tvCommentDescription)
val Activity.tvCostDescription: TextView get() = findViewById(R.id.tvCostDescription)
val Activity.tvFinalPrice: TextView get() = findViewById(R.id.tvFinalPrice)
