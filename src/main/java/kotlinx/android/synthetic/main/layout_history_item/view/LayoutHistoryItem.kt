// View accessors for layout_history_item, as the kotlinx.android.synthetic plugin made them.
package kotlinx.android.synthetic.main.layout_history_item.view

import android.view.View
import android.widget.TextView
import app.zalrivex.client.R

/**
 * Searches the receiver and its descendants on each read, so in a list row it should be called on
 * that row's own view.
 */
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val View.tvState: TextView get() = findViewById(R.id.tvState)
val View.tvAddressName: TextView get() = findViewById(R.id.tvAddressName)
val View.tvFullAddress: TextView get() = findViewById(R.id.tvFullAddress)
/**
 * These names also exist as activity_panic_details properties taking an Activity; the receiver
 * type decides which one applies.
 */
val View.tvStartTime: TextView get() = findViewById(R.id.tvStartTime)
val View.tvTakenTime: TextView get() = findViewById(R.id.tvTakenTime)
val View.tvEndTime: TextView get() = findViewById(R.id.tvEndTime)
val View.tvPrice: TextView get() = findViewById(R.id.tvPrice)
