/*
 * Forwards every Timber log call to Android's Log at the same priority. When the
 * "key_log_panic_events" preference is on, it also appends the message with a timestamp to a text
 * file in the app's external files directory. Failures while writing that file are caught and
 * reported to Logcat at most once every ten seconds.
 */
package app.logging

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.preference.PreferenceManager
import zalrivex.client.App
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class FileLogTree(private val appContext: Context) : Timber.Tree() {
    private val tag = "FileTree"
    /**
     * Starts at construction time, so a file error in the first ten seconds after creation is not
     * reported.
     */
    private var lastErrorTime = System.currentTimeMillis()
    private var prefs: SharedPreferences? = PreferenceManager.getDefaultSharedPreferences(appContext)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {

        when (priority) {
            Log.VERBOSE -> {
                Log.v(tag, message, t)
            }
            Log.DEBUG -> {
                Log.d(tag, message, t)
            }
            Log.INFO -> {
                Log.i(tag, message, t)
            }
            Log.WARN -> {
                Log.w(tag, message, t)
            }
            Log.ERROR -> {
                Log.e(tag, message, t)
            }
            Log.ASSERT -> {
                // ASSERT passes only the message to Log.wtf; the throwable is not forwarded for
                // this priority.
                Log.wtf(tag, message)
            }
        }
        // Read on every call, so turning the preference on or off takes effect with the next log
        // line; a missing key counts as off.
        if(prefs?.getBoolean("key_log_panic_events", false) == true){

            try {
                val mFolder =
                    File(appContext.getExternalFilesDir(null), "ZalrivexClientLogs")

                if (!mFolder.exists())
                    mFolder.mkdir()
                val simpleDateFormat = SimpleDateFormat("E MMM dd yyyy 'at' hh:mm:ss:SSS aaa", Locale.getDefault())
                val currentDate = simpleDateFormat.format(Date())
                // The file name depends only on App.hourKey, so all entries logged while that
                // value stays the same append to one file.
                val mFileName = "app.zalrivex.client-${App.hourKey}.txt"
                val mFile = File(
                    appContext.getExternalFilesDir("ZalrivexClientLogs")?.absolutePath
                        .toString() + File.separator + mFileName
                )
                // createNewFile does nothing when the file already exists, so existing content is
                // kept.
                mFile.createNewFile()
                if (mFile.exists()) {
                    // Opened in append mode. Each entry starts with a newline and uses the
                    // caller's tag parameter, which shadows the tag field.
                    FileOutputStream(mFile, true).use { fos ->
                        fos.write("\n$currentDate $tag : $message".toByteArray())
                    }
                }

            } catch (e: Exception) {
                // Throttles error reports: with 10 000 ms as the limit, a failure 4 s after the
                // last report is not logged, while one 12 s after it is.
                if (System.currentTimeMillis() - lastErrorTime > 1000 * 10) {
                    Log.e(this.tag, "Error while logging into file : $e")
                    lastErrorTime = System.currentTimeMillis()
                }
            }
        }


    }
}
