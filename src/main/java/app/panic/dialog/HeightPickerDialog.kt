/*
 * Lets the user pick a height from 121 to 210 and passes it as a string to onConfirm. ShowListener
 * fills heights once, binds the picker and starts it at initialHeight, or 170 when that is null.
 * HeightValueListener copies each wheel move into selectedIndex, and the OK button turns that
 * index back into a height.
 */
package app.panic.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.zalrivex.client.R

class HeightPickerDialog(
    val initialHeight: Int?,
    val onConfirm: (String) -> Unit
) : DialogFragment() {

    var picker: NumberPicker? = null
    val heights = ArrayList<String>()
    var selectedIndex = -1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(R.string.height_hint)
        builder.setView(R.layout.dialog_height_picker)
        builder.setPositiveButton(R.string.ok) { _, _ ->
            picker?.clearFocus()
            // -1 means the wheel never moved, and the shown initial height (else 170) is confirmed then.
            val heightIndex = selectedIndex
            // Example: with an initialHeight of 250, which is outside 121 to 210, an unmoved wheel
            // confirms 170, while moving the wheel to index 0 confirms 121.
            val selectedHeight: String = selectedIndex.let {
                (if (heightIndex != -1) heights[selectedIndex].toInt() else initialHeight?.takeIf { heights.contains(it.toString()) } ?: 170).toString()
            }
            onConfirm.invoke(selectedHeight)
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
        val owner: HeightPickerDialog
    ) : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface?) {
            owner.picker = dialog.findViewById(R.id.pickerHeightValue)
            owner.picker?.setOnValueChangedListener(HeightValueListener(owner))
            // heights is filled only when empty, so showing the dialog again adds no duplicate
            // entries.
            if (owner.heights.isEmpty()) {
                val startHeight = 121
                val endHeight = 210
                for (height in startHeight..endHeight step 1) {
                    owner.heights.add(height.toString())
                }
            }
            owner.picker?.run {
                val values = owner.heights.toTypedArray()
                // displayedValues is cleared first and set last, so the array and the 0 to 89
                // range never disagree while they change.
                displayedValues = null
                minValue = 0
                maxValue = values.size - 1
                val initHeight = owner.initialHeight ?: 170
                val index = owner.heights.indexOf(initHeight.toString())
                value = index
                displayedValues = values
            }
        }
    }
}
