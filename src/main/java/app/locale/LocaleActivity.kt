/*
 * Base activity that ties its configuration, resources and layout direction to the JVM default
 * locale. The base context goes through LocaleUpdater on attach. The override configuration copies
 * the base configuration and gets the default locale, and getResources re-applies the default
 * locale whenever it finds the resources' first locale differs. onPause records the default locale
 * in localeManager, and onResume recreates the activity if it changed meanwhile, which re-runs
 * onCreate's direction choice.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.rx.consumers.setCurrentLocale
import java.util.Locale

open class LocaleActivity : AppCompatActivity() {

    val localeManager = LocaleManager()

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        overrideConfiguration?.setTo(baseContext.resources.configuration)
        overrideConfiguration?.setCurrentLocale(Locale.getDefault())

        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleUpdater.wrapContext(newBase))
    }

    // Keeps the resources in the default locale if they were set up with another one
    override fun getResources(): Resources {
        val resources = super.getResources()
        val resourceConfiguration = resources.configuration
        // Configuration.locales exists from API 24 (N); older releases only have the single
        // deprecated locale field.
        val resourceLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resourceConfiguration.locales[0]
        } else {
            resourceConfiguration.locale
        }
        if (resourceLocale != Locale.getDefault()) {
            resources.configuration.setCurrentLocale(Locale.getDefault())
        }
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Example: with a default language of "fa", which is in RTL_LANGUAGES, the decor view lays
        // out right to left.
        window.decorView.layoutDirection =
            if (Locale.getDefault().language in SupportedLocales.RTL_LANGUAGES) {
                ViewCompat.LAYOUT_DIRECTION_RTL
            } else {
                ViewCompat.LAYOUT_DIRECTION_LTR
            }
    }

    override fun onPause() {
        super.onPause()
        localeManager.currentLocale = Locale.getDefault()
    }

    override fun onResume() {
        super.onResume()
        if (localeManager.currentLocale != Locale.getDefault()) {
            recreate()
        }
    }
}
