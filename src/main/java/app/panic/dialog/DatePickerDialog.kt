/*
 * Lets the user pick a date and returns it in two formats to onDateSelected. onCreateDialog builds
 * the dialog. ShowListener, run when it is shown, binds datePicker, sets the start date from
 * existingDate and caps the latest date. The OK button reads the lateinit datePicker, so it
 * depends on onShow having run first.
 */
package app.panic.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.common.DateFormats
import app.zalrivex.client.R
import java.util.Calendar

class DatePickerDialog(
    val titleResId: Int,
    val existingDate: String,
    val onDateSelected: (String, String) -> Unit
) : DialogFragment() {

    lateinit var datePicker: DatePicker
    var year = 0
    var month = 0
    var day = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(titleResId)
        builder.setView(R.layout.dialog_date_picker)
        // The picked date is turned into a Calendar time and formatted twice: first with the long
        // display format, then with DateFormats.dateFormat. The two strings are passed in that
        // order.
        builder.setPositiveButton(R.string.ok) { _, _ ->
            val calendar = Calendar.getInstance()
            // Only year, month and day are set, so the Calendar keeps the current time of day.
            calendar.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
            val dateText = DateFormats.getLongDateFormat().format(calendar.time)
            val dateDbFormat = DateFormats.dateFormat.format(calendar.time)
            onDateSelected.invoke(dateText, dateDbFormat)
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
        val owner: DatePickerDialog
    ) : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface?) {
            owner.datePicker = dialog.findViewById<DatePicker>(R.id.datePicker)!!
            // An empty existingDate starts the picker at the first day of 1990, since month 0 is
            // January in Calendar.
            if (owner.existingDate.isEmpty()) {
                val minYear = 1990
                owner.year = minYear
                owner.month = 0
                owner.day = 1
            } else {
                // existingDate is read back with the same long format the OK button produces as
                // its first argument.
                val nationFormat = DateFormats.getLongDateFormat()
                val nationDate = nationFormat.parse(owner.existingDate)
                val calendar = Calendar.getInstance()
                calendar.time = nationDate!!
                owner.year = calendar.get(Calendar.YEAR)
                owner.month = calendar.get(Calendar.MONTH)
                owner.day = calendar.get(Calendar.DAY_OF_MONTH)
            }

            owner.datePicker.init(owner.year, owner.month, owner.day, null)

            // The latest selectable date is today moved back five years. Example: on a given day
            // in year Y, maxDate is that same day in year Y minus 5.
            val maxAge = -5
            val maxDayCalendar = Calendar.getInstance()
            maxDayCalendar[Calendar.YEAR] = maxDayCalendar[Calendar.YEAR] + maxAge
            owner.datePicker.maxDate = maxDayCalendar.timeInMillis
        }
    }
}
