/*
 * Shows a wheel of car body types and passes the chosen name to onConfirm. onCreateDialog builds
 * the alert dialog, and its ShowListener, run once the dialog is shown, finds the NumberPicker,
 * stores it in picker and configures it. The select button then reads picker.value as an index
 * into bodyTypes, so it relies on onShow having run.
 */
package app.panic.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.zalrivex.client.R

class CarBodyTypeDialog(
    val selectedValue: String?,
    val onConfirm: (String) -> Unit
) : DialogFragment() {

    var picker: NumberPicker? = null

    companion object {
        val bodyTypes = arrayOf("Sedan", "Hatchback", "Universal")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(R.string.hint_car_body_type)
        builder.setView(R.layout.dialog_value_picker)
        // Focus is cleared before value is read so that a pending edit in the picker is applied
        // first.
        builder.setPositiveButton(R.string.select) { _, _ ->
            picker?.clearFocus()
            onConfirm.invoke(bodyTypes[picker!!.value])
        }
        val dialog: AlertDialog = builder.create()
        dialog.setOnShowListener(ShowListener(dialog, this))
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ShowListener(
        val dialog: AlertDialog,
        val owner: CarBodyTypeDialog
    ) : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface?) {
            owner.picker = dialog.findViewById(R.id.pickerValue)
            val picker : NumberPicker? = owner.picker
            picker?.run {
                // With wrapping off, the wheel stops at Sedan and Universal instead of cycling
                // around.
                wrapSelectorWheel = false
                minValue = 0
                maxValue = bodyTypes.size - 1
                displayedValues = bodyTypes
                // A null or unknown selectedValue gives index -1, so the wheel starts on index 0,
                // Sedan.
                val index = bodyTypes.indexOfFirst { it == owner.selectedValue }
                value = if (index != -1) index else 0
            }
        }
    }
}
