/*
 * Lets the user pick a weight from 50 to 500 and passes the chosen number, as a string, to
 * onConfirm when OK is pressed. The picker is found and configured only in
 * WeightPickerShowListener.onShow, after the dialog is shown, and the OK handler relies on that to
 * use the lateinit weightPicker.
 */
package app.panic.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.zalrivex.client.R

class WeightPickerDialog(
    private val initialWeight:Int?,
    private val onConfirm:(String)-> Unit
    ) : DialogFragment() {
    private lateinit var weightPicker: NumberPicker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(R.string.weight_hint)
        builder.setView(R.layout.dialog_weight_picker)
        builder.setPositiveButton(R.string.ok) { _, _ ->
            weightPicker.clearFocus()
            onConfirm(weightPicker.value.toString())
        }
        val dialog = builder.create()
        dialog.setOnShowListener(WeightPickerShowListener(dialog, this))
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    class WeightPickerShowListener(
        private val dialog: AlertDialog,
        private val fragment: WeightPickerDialog
    ) : DialogInterface.OnShowListener {

        override fun onShow(dialogInterface: DialogInterface?) {
            fragment.weightPicker = dialog.findViewById<NumberPicker>(R.id.nbFirst)!!
            val measure = dialog.findViewById<TextView>(R.id.tvMeasureType)!!

            // With no initial weight the picker starts at 90; because wrapping is off, a value
            // outside 50..500 is clamped to the nearest bound.
            val weight = fragment.initialWeight ?: 90

            fragment.weightPicker.apply {
                wrapSelectorWheel = false
                minValue = 50
                maxValue = 500
                value = weight
                displayedValues = (50..500).map { it.toString() }.toTypedArray()
            }
        }
    }
}
