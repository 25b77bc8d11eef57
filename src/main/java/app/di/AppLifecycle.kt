package app.di

import io.reactivex.functions.Consumer
import timber.log.Timber

object AppLifecycle {

    /**
     * RxJava hands here the errors it cannot deliver (e.g. after a dispose); they are logged
     * instead of crashing the app.
     */
    @JvmStatic
    val errorHandler: Consumer<Throwable> = Consumer { error ->
        Timber.tag("AppLifecycle").e(error, "Undeliverable Rx error")
    }
}
