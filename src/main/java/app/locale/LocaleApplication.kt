/*
 * Application base that passes its base context through LocaleUpdater.wrapContext at attach time
 * and calls wrapContext on itself again after each configuration change.
 */
package app.locale

import android.app.Application
import android.content.Context
import android.content.res.Configuration

open class LocaleApplication : Application() {

    val localeDelegate = LocaleDelegate()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleUpdater.wrapContext(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleUpdater.wrapContext(this)
    }
}
