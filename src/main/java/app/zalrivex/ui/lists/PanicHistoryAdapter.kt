/*
 * Shows a list of PanicData records as history rows with state, address, order number, start,
 * taken and end times, and price. Fields come from the record's panic and its client's address,
 * and the whole row opens the details screen. Timestamps are parsed as UTC and shown with
 * Date.toString, which prints them in the device's default time zone.
 */
package app.zalrivex.ui.lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.DateFormats
import app.zalrivex.client.R
import zalrivex.client.api.models.common.PanicData
import zalrivex.client.models.Address
import kotlinx.android.synthetic.main.layout_history_item.view.*
import java.util.TimeZone

class PanicHistoryAdapter(
    val history: List<PanicData>
): RecyclerView.Adapter<PanicHistoryAdapter.PanicViewHolder>() {
    inner class PanicViewHolder(view: View): RecyclerView.ViewHolder(view)
    override fun getItemCount() = history.size
    override fun onBindViewHolder(holder: PanicViewHolder, position: Int) {
        val panicData = history[position]
        holder.itemView.apply {
            // A record without a panic fails here
            panicData.panic?.let {
                val isActive = it.isActive
                // Active panics use the completed color, all others white.
                if (isActive) {
                    tvState.setTextColor(tvState.context.getColor(R.color.completed))
                } else {
                    tvState.setTextColor(tvState.context.getColor(R.color.white))
                }
                tvState.text = panicData.panic!!.status.name

                val address: Address? = panicData.client?.address
                // A record with no client or no address shows a placeholder and hides the full
                // address.
                if (address == null) {
                    tvAddressName.text = "No address selected"
                    tvFullAddress.isVisible = false
                } else {
                    tvAddressName.text = address.name
                    tvFullAddress.text = address.address
                    tvFullAddress.isVisible = true
                }

                // For id 42 this reads "Order 42".
                tvTitle.text = "Order ${it.id}"

                val dateFormat = DateFormats.dateTimeFormat
                // The format comes from DateFormats and its time zone is set on each bind, before
                // any of the three timestamps is parsed.
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")

                val startedAt = it.createdAt
                if (startedAt != null) {
                    // A null parse result leaves the text view as it was; a missing timestamp
                    // shows three dashes.
                    dateFormat.parse(startedAt)?.let { date ->
                        tvStartTime.text = date.toString()
                    }
                } else {
                    tvStartTime.text = "---"
                }

                val takenAt = it.assignedAt
                if (takenAt != null) {
                    dateFormat.parse(takenAt)?.let { date ->
                        tvTakenTime.text = date.toString()
                    }
                } else {
                    tvTakenTime.text = "---"
                }

                val endedAt = it.savedAt
                if (endedAt != null) {
                    dateFormat.parse(endedAt)?.let { date ->
                        tvEndTime.text = date.toString()
                    }
                } else {
                    tvEndTime.text = "---"
                }

                // A null price leaves the field untouched; empty or "0" shows the free string, and
                // any other value, such as "15", is shown as is.
                it.price?.let { price ->
                    if(price.isNullOrEmpty() || price == "0") {
                        tvPrice.setText(R.string.free)
                    } else {
                        tvPrice.text = price
                    }
                }

                // Set only for records with a panic, so tapping anywhere on such a row opens
                // PanicDetailsActivity.
                this.setOnClickListener(PanicDetailsListener(this, panicData))
            }!!
        }
    }

    /**
     * Inflated unattached, since RecyclerView adds the row to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanicViewHolder {
        return PanicViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_history_item, parent, false)
        )
    }

}
