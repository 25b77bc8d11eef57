/*
 * Tracks the locale an activity last ran with; applyLocale updates resources through
 * LocaleUpdater, records the locale, then recreates the activity.
 */
package app.locale

import android.app.Activity
import java.util.Locale

class LocaleManager {

    var currentLocale: Locale = Locale.getDefault()

    fun applyLocale(activity: Activity, newLocale: Locale) {
        LocaleUpdater.updateResources(activity, newLocale)
        currentLocale = newLocale
        activity.recreate()
    }
}
