/*
 * Runs the settings screen shown before sign-in, inflated from R.xml.settings, and applies the
 * stored language whenever any preference changes while the fragment is resumed. Unlike the
 * authorized screen, it sends nothing to a server.
 */
package zalrivex.client.screens.settings

import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import app.locale.LocaleManager
import app.zalrivex.client.R
import java.util.Locale

class UnAuthorizedSettingsFragment : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    private val localeManager = LocaleManager()

    override fun onResume() {
        super.onResume()
        // The listener is active only from here until onPause unregisters it.
        preferenceScreen.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        preferenceScreen.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSharedPreferenceChanged(sp: SharedPreferences?, key: String?) {
        val activity = activity ?: return
        // The key is never checked, so a change to any preference re-reads the language and
        // applies the locale again. A missing value reads as "default" and uses the system locale.
        when (sp?.getString("key_selected_language", "default")) {
            "en" -> localeManager.applyLocale(activity, Locale("en", "US"))
            "ru" -> localeManager.applyLocale(activity, Locale("ru", "RU"))
            "ro" -> localeManager.applyLocale(activity, Locale("ro", "RO"))
            else -> {
                // Fall back to the device's system locale
                val default = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // API 24+ takes the first entry of the system LocaleList. Older versions read
                    // the single locale field.
                    Resources.getSystem().configuration.locales.get(0)
                } else {
                    Resources.getSystem().configuration.locale
                }
                localeManager.applyLocale(activity, default)
            }
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
    }


}
