/*
 * Drives the SOS screen: once the view is ready it creates a location manager, shows stored
 * addresses and cars, and loads the current panic from the repository. Panic data, whether loaded
 * here or pushed later through AppState.panicSubject, goes through handlePanic, which picks view
 * calls by status and tracks lastStatus to tell a new status from a repeat. triggerPanic waits for
 * one location fix, creates a panic with retries, then subscribes to updates. stopSos, prolong and
 * updatePanicId only push values into AppState subjects. Every subscription is passed to
 * addDisposable.
 */
package app.di.sos

import app.common.RetryWithBackoff
import app.di.AppState
import app.mvp.RxPresenter
import app.panic.storage.AppPreferences
import app.rx.consumers.applySchedulers
import app.rx.consumers.emptySubscribe
import app.rx.consumers.logDebug
import app.rx.consumers.logError
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.location.LocationStatus
import zalrivex.client.api.models.common.PanicData
import zalrivex.client.models.Status
import zalrivex.client.models.TempLocation
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.panic.FunctionAdapter
import io.sentry.Sentry
import java.util.concurrent.TimeUnit

class SosPresenter(val interactor: SosRepository, private val persistable: AppPreferences) : RxPresenter<SosView>() {

    override val  tag: String get() = "HistoryPr"

    /**
     * Replaced with a new debounced subject each time checkForPanic finds a panic.
     */
    private lateinit var debounceSubject: PublishSubject<String>
    /**
     * Set in onViewReady; calling triggerPanic before that throws because the property is still
     * uninitialized.
     */
    lateinit var mapKitLocationManager: LocationManager
    /**
     * Last status seen other than UPDATE; null until the first status arrives and reset by
     * checkForPanic.
     */
    private var lastStatus: Status? = null

    /**
     * checkForPanic runs last, after the location manager exists and stored addresses and cars are
     * shown.
     */
    override fun onViewReady() {
        logEvent("onCreate")
        view?.onEvent()
        mapKitLocationManager = MapKitFactory.getInstance().createLocationManager()
        val addresses = persistable.addresses
        view?.showAddresses(addresses)
        val cars = persistable.cars
        view?.showCars(cars)
        checkForPanic()
    }

    /**
     * Chooses view calls from the panic status; the boolean passed to most view calls is whether
     * this status differs from the last stored one.
     */
    private fun handlePanic(data: PanicData) {
        // Read before lastStatus changes, so a repeated status such as PENDING then PENDING
        // gives false.
        val isFreshData = data.panic?.status != null && data.panic?.status != lastStatus
        // Kept before the update below so the CANCELED branch can see which status came before the
        // cancellation.
        val previousStatus = lastStatus
        data.panic?.status?.let {
            // UPDATE never replaces lastStatus: after INPLACE, UPDATE, UPDATE each UPDATE is still
            // fresh, and a later INPLACE is not.
            if (it != Status.UPDATE) {
                lastStatus = it
            }
        }
        // A missing panic or status shows the finished screen and returns early; the trailing Unit
        // keeps the return valid when the view is gone.
        when (data.panic?.status ?: return view?.showPanicFinished(data, true) ?: Unit) {
            Status.EXTENDED_TIMER -> {
                view?.showPanicState(data, isFreshData, false)
            }
            Status.PENDING -> {
                view?.showPanicPending(data, isFreshData)
            }
            Status.PROCESSED -> {
                view?.showPanicRequest(data, isFreshData)
            }
            Status.CANCELED -> {
                // True unless the panic was last PENDING, INPLACE, EXTENDED or ASSIGNED; for
                // example PROCESSED then CANCELED, or CANCELED with no earlier status, passes
                // true, while PENDING then CANCELED passes false.
                if (!listOf(Status.PENDING, Status.INPLACE, Status.EXTENDED, Status.ASSIGNED).any { it == previousStatus })
                    view?.showPanicCancelled(data, true)
                else
                    view?.showPanicCancelled(data, false)
            }
            Status.ASSIGNED, Status.SOUND -> {
                view?.showPanicActive(data, isFreshData)
            }
            Status.EXTENDED -> {
                view?.showPanicDetails(data, isFreshData)
                // The state is shown only when the panic records an extension time.
                if (data.panic?.extendedAt != null)
                    view?.showPanicState(data, isFreshData, false)
            }
            Status.DONE, Status.COMPLETED, Status.PROCEED -> {
                view?.showPanicFinished(data, true)
            }

            Status.ACCEPTED -> {
                view?.showPanicAddress(data)
            }
            Status.INPLACE -> {
                view?.showPanicDetails(data, isFreshData)
                view?.showPanicState(data, isFreshData, false)
            }
            Status.UPDATE -> {
                view?.showPanicDetails(data, isFreshData)
                // UPDATE is the only status that passes true as the last argument to
                // showPanicState.
                view?.showPanicState(data, isFreshData, true)
            }
            Status.CANCEL -> {
                view?.showPanicClosed(data, true)
            }
            else -> {
            }
        }
    }

    /**
     * Hides progress and clears lastStatus so the first loaded status counts as fresh; the request
     * runs on the io scheduler and its results arrive on the main thread.
     */
    fun checkForPanic() {
        view?.hideProgress()
        lastStatus = null
        val request = interactor
                .currentPanic
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(object : Consumer<HashMap<String, Any>> {
                    override fun accept(map: HashMap<String, Any>) {
                        logDebug("SosPresenter", PanicMapDescription(map))
                        val data = PanicData.fromMap(map)
                        if (data?.panic != null) {
                            view?.showPanicView()
                            data.panic?.run {
                                // Uses the panic's client coordinates when both are present,
                                // otherwise falls back to the client's stored location; with
                                // neither, the location is not updated.
                                clientLat
                                        ?.toDouble()
                                        ?.let { lat ->
                                            clientLon
                                                    ?.toDouble()
                                                    ?.let { long ->
                                                        AppState.updateLocation(lat, long)
                                                    }
                                        }
                                        ?: data.client?.location?.run {
                                            AppState.updateLocation(latitude, longitude)
                                        }
                            } ?: data.client?.location?.run {
                                AppState.updateLocation(latitude, longitude)
                            }
                            // AppState is updated before handlePanic so the view sees the loaded
                            // panic as current.
                            AppState.updatePanic(data, false)
                            handlePanic(data)
                            // The panic comment, if any, is shown after the status has been
                            // handled.
                            data.panic?.comment?.let { comment ->
                                view?.showMessage(comment)
                            }
                            // Later statuses arrive through AppState.panicSubject from here on.
                            subscribeForPanicUpdates()
                            debounceSubject = PublishSubject.create()
                            // Only the last value of a burst survives: "a" then "ab" within 1.5
                            // seconds emits just "ab", and an equal value that follows is dropped
                            // before reaching NoOpConsumer.
                            debounceSubject
                                    .debounce(1500, TimeUnit.MILLISECONDS)
                                    .distinctUntilChanged()
                                    .applySchedulers()
                                    .doOnNext(NoOpConsumer)
                                    .emptySubscribe()
                                    .let { addDisposable(it) }
                        } else {
                            // No panic, so AppState is cleared and the SOS button is shown.
                            AppState.panicData = null
                            view?.showSosButton()
                        }
                    }
                })
                .doOnError(object : Consumer<Throwable> {
                    override fun accept(error: Throwable) {
                        // Failures go to Sentry and to the log, then the view falls back to
                        // the SOS button.
                        Sentry.captureException(error, "SosPresenter error http checkForPanic")
                        // Logs only the throwable's message text.
                        logError("SosPresenter", ThrowableMessage(error))
                        AppState.panicData = null
                        view?.showSosButton()
                    }
                })
        // Runs once the request has finished
        SingleDoFinally(request, object : Action {
            // Subscribing to this wrapper subscribes the whole request, so it runs after either
            // the success or the error handler.
            override fun run() {
                view?.run {
                    // If no panic was stored and progress is still showing, the view falls back to
                    // the SOS button.
                    if (AppState.panicData == null && isProgressShown) {
                        AppState.panicData = null
                        showSosButton()
                    }
                }
            }
        })
                .emptySubscribe()
                .let { addDisposable(it) }
    }

    /**
     * Pushes the current panic id to panicIdSubject; does nothing while there is no panic.
     */
    fun updatePanicId() {
        AppState.panicData?.panic?.let { panic ->
            AppState.panicIdSubject.onNext(panic.id)
        }
    }

    /**
     * Statuses are buffered rather than dropped, errors go to StatusErrorHandler, and each call
     * adds one more subscription held until disposal.
     */
    fun subscribeForPanicUpdates() {
        AppState.panicSubject
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handlePanic, StatusErrorHandler)
                .let { addDisposable(it) }
    }

    /**
     * Nothing is created until the location manager delivers a fix; status callbacks are ignored,
     * so without a fix no panic request is sent.
     */
    fun triggerPanic(){
        view?.hideProgress()
        mapKitLocationManager.requestSingleUpdate(object : LocationListener {
            override fun onLocationUpdated(location: Location) {
                // Creation failures are retried through RetryWithBackoff before
                // TriggerErrorHandler sees the error.
                interactor
                        .createPanic(location.position.run { TempLocation(latitude, longitude) })
                        .retryWhen(FunctionAdapter(RetryWithBackoff("createPanic", 5)))
                        .applySchedulers()
                        .doOnNext(object : Consumer<PanicData?> {
                            // The panic view and the update subscription are set up even when the
                            // data is null; only non-null data is stored in AppState.
                            override fun accept(data: PanicData?) {
                                view?.showPanicView()
                                subscribeForPanicUpdates()
                                data?.let { AppState.updatePanic(it, false) }
                            }
                        })
                        .doOnError(TriggerErrorHandler)
                        .emptySubscribe()
                        .let { addDisposable(it) }
            }

            override fun onLocationStatusUpdated(status: LocationStatus) {
            }
        })
    }

    /**
     * Asks to close the current panic, as the cancel button does.
     */
    fun stopSos() {
        // Sends the current panic id to closePanicRequests; nothing is sent when there is no
        // panic.
        AppState.panicData?.panic?.let { panic ->
            AppState.closePanicRequests.onNext(panic.id)
        }
    }

    /**
     * Asks to extend the current panic.
     */
    fun prolong() {
        // Emits true whether or not a panic is current.
        AppState.primaryActionClicks.onNext(true)
    }
}
