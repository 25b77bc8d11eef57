/*
 * Static helpers reachable from Java through @JvmStatic. They build OkHttp clients and Retrofit
 * APIs against serverUrl, install RxJava's global error handler, and provide thread and
 * subscription wrappers that forward to the extensions in Extensions.kt. They also toggle view
 * visibility, compare nullable values and check location permissions. Many methods are plain
 * aliases, so several names do the same thing.
 */
package app.rx.consumers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.api.AuthApi
import app.api.ZalrivexApi
import app.api.WebMapApi
import app.location.LocationTracker
import app.logging.OkHttpLogger
import app.panic.storage.SharedPreferencesStore
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit

object AppUtils {

    /**
     * The one server address: REST, web map, photos and the panic socket derive from it. Set by
     * the system property zalrivex.server.url; ends with "/".
     */
    @JvmStatic
    var serverUrl: String = System.getProperty("zalrivex.server.url") ?: "https://api.backend.example/"

    /** The panic socket: the server address with http -> ws, plus "socket". */
    @JvmStatic
    val socketUrl: String
        get() = serverUrl.replaceFirst("http", "ws") + "socket"

    /** Set once at start: RxJava hands it the errors it cannot deliver. */
    @JvmStatic
    var errorHandler: Consumer<in Throwable>? = null
        set(value) {
            // The field and RxJava's handler are set together, so reading errorHandler shows the
            // handler RxJava is using; assigning null clears the installed handler.
            field = value
            RxJavaPlugins.setErrorHandler(value)
        }

    @JvmStatic
    fun createUnauthorizedClient(): OkHttpClient {
        // BASIC logs each request line and response status with timing, but no headers or bodies,
        // through OkHttpLogger.
        val logging = HttpLoggingInterceptor(OkHttpLogger)
        logging.level = HttpLoggingInterceptor.Level.BASIC
        // Connect, read and write each get 20 seconds. Only the logging interceptor is added, so
        // authorized callers pass their own client to createAuthorizedApi.
        return OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    /**
     * A new Retrofit is built on each call and reads serverUrl at that moment, so changing
     * serverUrl later leaves already created APIs unchanged. Retrofit rejects a base URL whose
     * path does not end in "/". Gson parses the bodies, and the RxJava2 adapter lets interface
     * methods return Observable, Single or Flowable.
     */
    private fun <T> createApi(client: OkHttpClient, service: Class<T>): T =
        Retrofit.Builder()
            .baseUrl(serverUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(service)

    /**
     * The two factories differ only in the interface they create; whether requests are authorized
     * depends on the client passed in.
     */
    @JvmStatic
    fun createAuthorizedApi(client: OkHttpClient): ZalrivexApi = createApi(client, ZalrivexApi::class.java)

    @JvmStatic
    fun createUnauthorizedApi(client: OkHttpClient): AuthApi = createApi(client, AuthApi::class.java)

    /** The web map's paths are relative to the server address. */
    @JvmStatic
    fun createMapsMdApi(): WebMapApi = createApi(createUnauthorizedClient(), WebMapApi::class.java)

    /**
     * The lambda is run before Timber is called, so the message is built even when no tree would
     * log it.
     */
    @JvmStatic
    fun log(tag: String, message: () -> String) = logDebug(tag, message)

    @JvmStatic
    fun log(message: () -> String) {
        Timber.d(message())
    }

    /**
     * Fully qualified because a bare logError here would resolve to this same member and call
     * itself forever.
     */
    @JvmStatic
    fun logError(tag: String, message: () -> String) = app.rx.consumers.logError(tag, message)

    /**
     * applySchedulers, observerNotify, scheduleObservable and ioToMain all do the same thing: they
     * subscribe on the io scheduler and deliver on the main thread.
     */
    @JvmStatic
    fun <T> applySchedulers(observable: Observable<T>): Observable<T> = observable.applySchedulers()

    @JvmStatic
    fun <T> observerNotify(observable: Observable<T>): Observable<T> = observable.applySchedulers()

    @JvmStatic
    fun <T> scheduleObservable(observable: Observable<T>): Observable<T> = observable.applySchedulers()

    @JvmStatic
    fun <T> ioToMain(observable: Observable<T>): Observable<T> = observable.applySchedulers()

    @JvmStatic
    fun <T> ioToMain(flowable: Flowable<T>): Flowable<T> = flowable.applySchedulers()

    @JvmStatic
    fun <T> scheduleSingle(single: Single<T>): Single<T> = single.applySchedulers()

    /**
     * subscribeOnIo and prepareRequest move only the subscription to io; items arrive on whatever
     * thread emits them.
     */
    @JvmStatic
    fun <T> subscribeOnIo(observable: Observable<T>): Observable<T> = observable.subscribeOnIo()

    @JvmStatic
    fun <T> prepareRequest(observable: Observable<T>): Observable<T> = observable.subscribeOnIo()

    @JvmStatic
    fun <T> observeOnMain(observable: Observable<T>): Observable<T> = observable.observeOnMain()

    /**
     * Each subscribe variant ignores the items and logs errors through logErrorConsumer. The
     * returned Disposable is the only way to cancel the request.
     */
    @JvmStatic
    fun <T> subscribe(observable: Observable<T>): Disposable = observable.emptySubscribe()

    /**
     * The Disposable is dropped here, so this subscription cannot be cancelled by the caller.
     */
    @JvmStatic
    fun <T> subscribeAndForget(observable: Observable<T>) = observable.subscribeAndForget()

    @JvmStatic
    fun <T> emptySubscribe(observable: Observable<T>): Disposable = observable.emptySubscribe()

    @JvmStatic
    fun <T> subscribeDefault(observable: Observable<T>): Disposable = observable.emptySubscribe()

    @JvmStatic
    fun <T> subscribeDefault(flowable: Flowable<T>): Disposable = flowable.emptySubscribe()

    @JvmStatic
    fun <T> subscribeObservable(observable: Observable<T>): Disposable = observable.emptySubscribe()

    @JvmStatic
    fun <T> subscribeSilently(observable: Observable<T>): Disposable = observable.emptySubscribe()

    @JvmStatic
    fun <T> subscribeSafely(observable: Observable<T>): Disposable = observable.emptySubscribe()

    @JvmStatic
    fun <T> subscribeFlowable(flowable: Flowable<T>): Disposable = flowable.emptySubscribe()

    @JvmStatic
    fun <T> subscribeSingle(single: Single<T>): Disposable = single.emptySubscribe()

    /** Starts the request; the result is its Disposable. */
    @JvmStatic
    fun <T> toResult(flowable: Flowable<T>): Any = flowable.emptySubscribe()

    /** Runs when the user has both cars and addresses stored: the profile counts as complete. */
    @JvmStatic
    fun send(store: SharedPreferencesStore) {
        // Writes only the profile-completed flag; checking for cars and addresses is left to the
        // caller.
        store.setProfileCompleted(true)
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        // GONE also frees the view's space in the layout, unlike INVISIBLE.
        view.visibility = View.GONE
    }

    /**
     * compareValues orders null before any non-null value, so (null, 3) gives a negative result
     * and (null, null) gives 0. The three names behave the same.
     */
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    @JvmStatic
    fun <T : Comparable<*>> compareStrings(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    @JvmStatic
    fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    @JvmStatic
    fun hasLocationPermission(fragment: Fragment, context: Context): Boolean =
        checkPermission(fragment, context)

    /**
     * Only ACCESS_FINE_LOCATION is checked, and it is checked against the context.
     */
    @JvmStatic
    fun checkPermission(fragment: Fragment, context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /** All of the location permissions the app asks for are granted. */
    @JvmStatic
    fun hasRequiredPermissions(activity: Activity): Boolean =
        LocationTracker.permissions.all {
            // all is true for an empty list, so if LocationTracker.permissions is empty this
            // returns true.
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
}
