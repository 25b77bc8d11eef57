/*
 * Holds shared date formatters: two fixed US-locale patterns and two taken from the device's
 * locale settings, which formatDateTime joins as the long date, a space, then the time.
 */
package app.common

import android.text.format.DateFormat
import zalrivex.client.App
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormats {
    private val longDateFormat =
        DateFormat.getLongDateFormat(App.getInstance())
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val timeFormat =
        DateFormat.getTimeFormat(App.getInstance())
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    fun getLongDateFormat() = longDateFormat as SimpleDateFormat

    fun formatDateTime(date: Date) =
        "${getLongDateFormat().format(date)} ${(timeFormat as SimpleDateFormat).format(date)}"
}
