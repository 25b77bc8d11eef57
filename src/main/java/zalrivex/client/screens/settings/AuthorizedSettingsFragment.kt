/*
 * Runs the settings screen for a signed-in user, inflated from R.xml.authorized_settings. It
 * reacts to stored preference changes only between onResume and onPause, when it is registered as
 * a listener. A language change applies the matching locale to the hosting activity and then calls
 * profileRepository.updateSettings(). Turning on panic-event logging asks for
 * WRITE_EXTERNAL_STORAGE, and a denial in onRequestPermissionsResult switches logging back off.
 */
package zalrivex.client.screens.settings

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import app.locale.LocaleManager
import app.rx.consumers.subscribeDefault
import app.di.settings.GeneratedAuthorizedSettingsFragment
import app.account.data.ProfileRepository
import app.zalrivex.client.R
import java.util.Locale
import javax.inject.Inject

class AuthorizedSettingsFragment : GeneratedAuthorizedSettingsFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    @Inject
    lateinit var profileRepository: ProfileRepository

    private val localeManager = LocaleManager()

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 101 is the request code passed to requestPermissions in onSharedPreferenceChanged, so
        // this branch handles that storage request.
        if (requestCode == 101) {
            // Only the first result is checked because exactly one permission is requested. An
            // empty array leaves the preference as it is.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean(
                    "key_log_panic_events",
                    false
                ).apply()
                // The edit above only changes storage and does not redraw the switch already on
                // screen, so its checked state is cleared as well.
                findPreference<SwitchPreferenceCompat>("key_log_panic_events")?.isChecked = false
            }
        } else {
            // A result for any other request code also clears the stored flag, but the visible
            // switch is left alone.
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean(
                "key_log_panic_events",
                false
            ).apply()
        }
    }

    override fun onResume() {
        super.onResume()
        // This registration is paired with the unregister in onPause, so changes are handled only
        // while the screen is in front.
        preferenceScreen.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        preferenceScreen.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sp: SharedPreferences?, key: String?) {
        val activity = activity ?: return
        // A null key returns without doing anything.
        when (key ?: return) {
            "key_selected_language" -> {
                // Values "default" or anything besides en/ru/ro fall through to the device locale.
                when (sp?.getString("key_selected_language", "default")) {
                    "en" -> localeManager.applyLocale(activity, Locale("en", "US"))
                    "ru" -> localeManager.applyLocale(activity, Locale("ru", "RU"))
                    "ro" -> localeManager.applyLocale(activity, Locale("ro", "RO"))
                    else -> {
                        // Fall back to the device's system locale
                        val default = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // API 24+ exposes a LocaleList and takes its first entry. Older
                            // versions only have the single locale field.
                            Resources.getSystem().configuration.locales.get(0)
                        } else {
                            Resources.getSystem().configuration.locale
                        }
                        localeManager.applyLocale(activity, default)
                    }
                }
                // This runs after any language branch, so every language change is also sent
                // through the profile repository.
                profileRepository.updateSettings().subscribeDefault()
            }
            "key_log_panic_events" -> {
                // The permission is requested only when logging was switched on and is not yet
                // granted. Switching it off makes no request.
                if (sp?.getBoolean("key_log_panic_events", false) == true && ContextCompat.checkSelfPermission(
                        activity,
                        WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(WRITE_EXTERNAL_STORAGE),
                        101
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.authorized_settings, rootKey)
    }


}
