/*
 * Extensions that the AppUtils wrappers forward to. They cover scheduler pairs for Observable,
 * Flowable and Single, subscriptions that ignore items but log errors, tagged Timber logging,
 * reading text from a TextInputEditText, and setting a locale on a Configuration.
 */
package app.rx.consumers

import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Locale

/**
 * Errors that reach a subscription are logged, never dropped silently.
 */
internal val logErrorConsumer: Consumer<Throwable> = Consumer { Timber.e(it) }

/**
 * subscribeOn moves the upstream work to io wherever it sits in the chain, while observeOn
 * switches only what comes after it, so the callbacks run on the main thread.
 */
fun <T> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.applySchedulers(): Flowable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.subscribeOnIo(): Observable<T> = subscribeOn(Schedulers.io())

fun <T> Observable<T>.observeOnMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * Passing an error consumer keeps onError from reaching RxJava's global handler as
 * OnErrorNotImplementedException.
 */
fun <T> Observable<T>.emptySubscribe(): Disposable = subscribe(Functions.emptyConsumer(), logErrorConsumer)

fun <T> Flowable<T>.emptySubscribe(): Disposable = subscribe(Functions.emptyConsumer(), logErrorConsumer)

fun <T> Single<T>.emptySubscribe(): Disposable = subscribe(Functions.emptyConsumer(), logErrorConsumer)

/**
 * The Disposable is discarded, so the subscription runs until it completes or fails.
 */
fun <T> Observable<T>.subscribeAndForget() {
    emptySubscribe()
}

fun <T> Flowable<T>.subscribeAndForget() {
    emptySubscribe()
}

fun <T> Single<T>.subscribeAndForget() {
    emptySubscribe()
}

fun <T> Observable<T>.subscribeDefault(): Disposable = emptySubscribe()

fun <T> Observable<T>.subscribeSafely(): Disposable = emptySubscribe()

fun <T> Observable<T>.applyIoSchedulers(): Observable<T> = applySchedulers()

fun logDebug(tag: String, message: () -> String) {
    Timber.tag(tag).d(message())
}

fun logError(tag: String, message: () -> String) {
    Timber.tag(tag).e(message())
}

/**
 * A null Editable becomes "" rather than the text "null".
 */
fun TextInputEditText.textValue(): String = text?.toString().orEmpty()

fun TextInputEditText.stringValue(): String = textValue()

fun textOf(view: TextInputEditText): String = view.textValue()

fun Configuration.setCurrentLocale(locale: Locale) {
    // From API 24 the configuration stores a locale list; older versions use the single deprecated
    // locale field.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        setLocales(LocaleList(locale))
    } else {
        @Suppress("DEPRECATION")
        this.locale = locale
    }
    // Sets the layout direction from the locale's script, for example left-to-right for ro-RO.
    setLayoutDirection(locale)
}
