/*
 * Switches the app's locale in two ways: wrapContext builds a new context carrying the language
 * chosen in settings, and updateResources changes an existing context's resources in place. Both
 * set the JVM default locale first and go through setCurrentLocale, which also sets the layout
 * direction.
 */
package app.locale

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.preference.PreferenceManager
import app.rx.consumers.setCurrentLocale
import java.util.Locale

object LocaleUpdater {

    /**
     * Applies the language chosen in settings ("en", "ru", "ro"; anything else is the device
     * locale) to a context made from the given one.
     */
    @JvmStatic
    fun wrapContext(context: Context): Context {
        val locale = when (PreferenceManager.getDefaultSharedPreferences(context)
            .getString("key_selected_language", "default")) {
            "en" -> Locale("en", "US")
            "ru" -> Locale("ru", "RU")
            "ro" -> Locale("ro", "RO")
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the configuration holds a locale list; its first entry is the
                // device's primary locale.
                Resources.getSystem().configuration.locales[0]
            } else {
                Resources.getSystem().configuration.locale
            }
        }
        Locale.setDefault(locale)
        // A copy, so the passed context keeps its configuration and only the returned context
        // carries the new locale.
        val config = android.content.res.Configuration(context.resources.configuration)
        config.setCurrentLocale(locale)
        return context.createConfigurationContext(config)
    }

    @JvmStatic
    fun updateResources(context: Context, locale: Locale) {
        // The JVM default changes too, so Locale-dependent formatting elsewhere follows the same
        // language.
        Locale.setDefault(locale)
        val resources = context.resources
        val config = android.content.res.Configuration(resources.configuration)
        config.setCurrentLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
