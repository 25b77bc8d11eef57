/*
 * Checks that FileLogTree appends each Timber line to a per-hour file in the app's external files
 * directory while the logging preference is on.
 */
package app.logging

import android.app.Application
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import timber.log.Timber
import zalrivex.client.App
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileLogTreeTest {
    @Test
    fun writesEachLogLineToTheHourFileWhileLoggingIsOn() {
        val app = RuntimeEnvironment.getApplication()
        // The hour key becomes the file name's suffix; fixing it here tells the test which file to
        // read.
        App.hourKey = "2026-12-16-07"
        // commit writes synchronously, so the tree sees the flag on the first log call.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("key_log_panic_events", true).commit()
        Timber.plant(FileLogTree(app))

        Timber.tag("Sos").d("panic sent")
        Timber.tag("Sos").w("agent assigned")
        // Uprooting keeps the tree from logging in later tests.
        Timber.uprootAll()

        val file = File(app.getExternalFilesDir("ZalrivexClientLogs"), "app.zalrivex.client-2026-12-16-07.txt")
        // The first line is skipped, and each line is compared only from " Sos :" on, so time
        // prefixes do not matter.
        assertEquals(listOf(" Sos : panic sent", " Sos : agent assigned"),
            file.readLines().drop(1).map { it.substring(it.lastIndexOf(" Sos :")) })
    }
}
