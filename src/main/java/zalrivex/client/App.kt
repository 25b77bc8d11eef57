/*
 * Application subclass that stores itself in a static instance and records an hour key when
 * constructed, then in onCreate plants the file logging tree and passes the lifecycle error
 * handler to AppUtils.
 */
package zalrivex.client

import com.yandex.mapkit.MapKitFactory

import app.di.AppLifecycle
import app.di.ZalrivexApplication
import app.logging.FileLogTree
import app.rx.consumers.AppUtils

import timber.log.Timber

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class App : ZalrivexApplication() {
    companion object {
        @JvmField
        var instance: App? = null

        @Volatile
        lateinit var hourKey:String

        @JvmStatic
        fun getInstance(): App = instance as App

    }

    lateinit var timberTree: FileLogTree

    init {
        instance = this
        hourKey = SimpleDateFormat("yyyy-MM-dd-HH", Locale.ENGLISH).format(Date())
    }

    override fun onCreate() {
        super.onCreate()
        // timberTree is lateinit, so it must be assigned before this point or reading it throws.
        Timber.plant(timberTree)
        AppUtils.errorHandler = AppLifecycle.errorHandler
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
    }
}
