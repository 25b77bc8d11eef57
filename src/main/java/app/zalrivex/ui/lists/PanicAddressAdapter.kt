/*
 * Binds each address to a reusable row showing its text and name, plus a check mark beside the
 * address recorded in AppState. Taps only report the item through onAddressSelected; the marks
 * move once that state changes and the list is bound again.
 */
package app.zalrivex.ui.lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppState
import app.zalrivex.client.R
import zalrivex.client.models.Address

/**
 * Lists addresses to choose from. The check mark follows the address id stored in
 * AppState.panicData, not the tap itself.
 */
class PanicAddressAdapter(
    val addresses: List<Address>,
    val onAddressSelected: (address: Address) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = addresses.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as AddressViewHolder
        val item = addresses[position]
        itemHolder.itemView.apply {
            // An entry without an id stands for the "no address" choice and shows the no_address
            // text in both fields.
            if (item.id == null) {
                findViewById<AppCompatTextView>(R.id.tvAddress).text =
                    context.getString(R.string.no_address)
                findViewById<AppCompatTextView>(R.id.tvAddressName).text =
                    context.getString(R.string.no_address)
            } else {
                findViewById<AppCompatTextView>(R.id.tvAddress).text = item.address
                findViewById<AppCompatTextView>(R.id.tvAddressName).text = item.name
            }

            // With nothing recorded, checkedId is null and matches the null-id entry, so the "no
            // address" row is marked; an entry with id 7 is marked only when the stored id is 7.
            val checkedId = AppState.panicData?.client?.address?.id
            if (checkedId == item.id) {
                findViewById<ImageView>(R.id.ivCheck).apply {
                    visibility = View.VISIBLE
                }
            } else {
                // Recycled rows may carry an old mark, so every bind sets visibility, and
                // INVISIBLE keeps row height unchanged.
                findViewById<ImageView>(R.id.ivCheck).apply {
                    visibility = View.INVISIBLE
                }
            }

            itemHolder.itemView.setOnClickListener {
                onAddressSelected(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AddressViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_panic_addresses_item,
                parent,
                false
            )
        )
    }

    inner class AddressViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
