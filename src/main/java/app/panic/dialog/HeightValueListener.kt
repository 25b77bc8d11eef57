package app.panic.dialog

import android.widget.NumberPicker

/**
 * Stores each new wheel index in the dialog's selectedIndex, which the OK button reads.
 */
class HeightValueListener(
    val owner: HeightPickerDialog
) : NumberPicker.OnValueChangeListener{
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        owner.selectedIndex = newVal
    }
}
