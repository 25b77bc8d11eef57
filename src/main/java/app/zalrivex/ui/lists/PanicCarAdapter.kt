/*
 * Shows one reusable row per car, with brand and model on top and colour and licence below, and
 * marks whichever car id is stored in AppState. A tap only hands the car to onCarSelected; the
 * mark follows once that state is updated and rows are rebound.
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
import zalrivex.client.models.Car

/**
 * Lists cars to choose from. The check mark follows the car id stored in AppState.panicData
 * rather than the last tap.
 */
class PanicCarAdapter(
    val cars: List<Car>,
    val onCarSelected: (car: Car) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = cars.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as CarViewHolder
        val item = cars[position]
        itemHolder.itemView.apply {
            // A car with a null id is the "no car" option, so both text fields fall back to the
            // no_car string.
            if (item.id == null) {
                findViewById<AppCompatTextView>(R.id.tvCarName).text =
                    context.getString(R.string.no_car)
                findViewById<AppCompatTextView>(R.id.tvCarDescription).text =
                    context.getString(R.string.no_car)
            } else {
                // The title joins brand and model with a space and the description joins colour
                // and licence with a comma, e.g. "Audi A4" over "red, AB123".
                findViewById<AppCompatTextView>(R.id.tvCarName).text =
                    item.brand + " " + item.model
                findViewById<AppCompatTextView>(R.id.tvCarDescription).text =
                    item.color + ", " + item.license
            }

            // When no car is stored, the null result equals the null id of the "no car" row, which
            // then gets the mark.
            val checkedId = AppState.panicData?.client?.car?.id
            if (checkedId == item.id) {
                findViewById<ImageView>(R.id.ivCheck).apply {
                    visibility = View.VISIBLE
                }
            } else {
                // Every bind sets the mark either way, because a recycled row may still show one
                // from an earlier car.
                findViewById<ImageView>(R.id.ivCheck).apply {
                    visibility = View.INVISIBLE
                }
            }

            itemHolder.itemView.setOnClickListener {
                onCarSelected(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CarViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_panic_car_item,
                parent,
                false
            )
        )
    }

    inner class CarViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
