/*
 * Lists any TitledItem type as title and optional subtitle rows and passes the tapped item to
 * selectedValue. updateItems swaps the whole list and redraws every row.
 */
package app.zalrivex.ui.lists

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.zalrivex.client.R
import app.model.TitledItem
import app.rx.consumers.AppUtils

class SearchListAdapter<I: TitledItem> (
    var items: List<I>,
    var selectedValue : (item: TitledItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as SearchListAdapter<I>.SearchViewHolder
        // Any exception while binding is caught and dropped, leaving the row as it was last bound.
        try {
            val item = items[position]
            itemHolder.titleView.text = item.title
            val subtitle = item.subtitle
            // TextUtils.isEmpty treats both null and an empty string as missing, so the subtitle
            // view is hidden in either case.
            if (!TextUtils.isEmpty(subtitle)) {
                AppUtils.show(itemHolder.subtitleView)
                itemHolder.subtitleView.text = subtitle
            } else AppUtils.hide(itemHolder.subtitleView)

            itemHolder.itemView.setOnClickListener {
                selectedValue(item)
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SearchViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.search_list_item, parent, false))

    inner class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Both views are looked up once per holder, not on every bind.
        val titleView = view.findViewById(R.id.tvTitle) as AppCompatTextView
        val subtitleView = view.findViewById(R.id.tvSubtitle) as AppCompatTextView
    }

    /**
     * No diffing is done: every row is rebound, even ones that did not change.
     */
    fun updateItems(items: List<I>) {
        this.items = items
        notifyDataSetChanged()
    }
}
