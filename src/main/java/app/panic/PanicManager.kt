/*
 * Keeps the panic state in AppState current from a web socket, and polls over HTTP while the
 * socket is down. subscribeToSocket opens or reuses the socket's message stream and routes each
 * update: status messages mutate AppState.panicData, the connection state with ordinal 0 calls
 * onWsSuccess, and any other state or any stream error calls reconnect. reconnect switches to HTTP
 * mode, schedules subscribeToSocket again after one second and starts a repeating getCurrentPanic
 * poll, which onWsSuccess stops. The connected flag and socketDisposables are shared with the
 * extend, operator and cancel consumers, which use the flag to pick socket or HTTP.
 */
package app.panic

import unnamed.WebSocketCloseAction
import app.di.AppState
import app.api.ZalrivexApi
import app.rx.consumers.AppUtils
import zalrivex.client.api.models.common.PanicData
import zalrivex.client.api.socket.SocketProvider
import zalrivex.client.models.Agent
import zalrivex.client.api.socket.response.SocketResponse
import io.sentry.Sentry
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.fuseable.FuseToFlowable
import io.reactivex.internal.operators.flowable.FlowableRepeat
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle
import io.reactivex.internal.operators.observable.ObservableFromCallable
import io.reactivex.internal.operators.single.SingleDelay
import io.reactivex.internal.operators.single.SingleToFlowable
import io.reactivex.schedulers.Schedulers

class PanicManager(val panicSocket: SocketClient, val authorizedApi: ZalrivexApi) {
    /**
     * Set to true only by onWsSuccess and to false only by reconnect.
     */
    var connected = false
    /**
     * Holds the HTTP calls started by the extend, operator and cancel consumers; this class never
     * clears it.
     */
    var socketDisposables = CompositeDisposable()
    /**
     * Holds the socket subscription and the one-second retry timer; reconnect clears it, which
     * disposes both before a new timer is added.
     */
    var listenDisposables = CompositeDisposable()
    /**
     * Holds the repeating HTTP panic poll. reconnect starts a poll only while this is empty, and
     * onWsSuccess clears it to stop polling.
     */
    var panicDisposables = CompositeDisposable()

    companion object {
        // Taken from SocketProvider's class name, not from PanicManager's.
        val TAG: String = SocketProvider::class.java.simpleName
    }

    object PanicManagerInitMessage : () -> String {
        override fun invoke(): String {
            return "Initializing PanicManager"
        }
    }

    init {
        AppUtils.log(PanicManager.TAG, PanicManagerInitMessage)
    }

    /**
     * Each call adds one more subscription to listenDisposables without removing earlier ones;
     * only reconnect clears them. Every subscription first runs AlarmLogTask, then switches to the
     * socket's messageSource.
     */
    fun subscribeToSocket() {
        // No-op onSubscribe callback for the lifecycle wrapper below.
        val emptyConsumer = Functions.emptyConsumer<Any>()
        val updates = ObservableFromCallable<Any>(AlarmLogTask)
            .flatMap(object : io.reactivex.functions.Function<Any, Observable<SocketResponse>> {
                override fun apply(t: Any): Observable<SocketResponse> {
                    val socket = panicSocket
                    // connects only when there is no open web socket
                    if (socket.webSocket == null) {
                        AppUtils.log(SocketClient.TAG, InitLogMessage)
                        val requestBuilder = Request.Builder()
                        // The access token is read when the request is built, so a changed token
                        // applies only to a newly opened connection.
                        requestBuilder.addHeader("Cookie", "Authorization=${socket.persistable.getAccessToken()}")
                        requestBuilder.url(AppUtils.socketUrl)
                        val request = requestBuilder.build()
                        val clientBuilder = OkHttpClient.Builder()
                        val unit = TimeUnit.SECONDS
                        // Connect, read and write each time out after 20 seconds.
                        clientBuilder.connectTimeout(20L, unit)
                        clientBuilder.readTimeout(20L, unit)
                        clientBuilder.writeTimeout(20L, unit)
                        val client = clientBuilder.build()
                        // ObservableCreate runs the SocketConnector once for each subscriber.
                        val created = ObservableCreate(SocketConnector(socket, client, request))
                        // The stream is stored on the socket so later calls reuse it. Disposal
                        // runs WebSocketCloseAction(0, socket) and completion runs
                        // WebSocketCloseAction(1, socket).
                        socket.messageSource = ObservableDoOnLifecycle(created, emptyConsumer, WebSocketCloseAction(0, socket))
                            .doOnComplete(WebSocketCloseAction(1, socket))
                    }
                    // messageSource must already be set whenever webSocket is non-null; otherwise
                    // the !! throws, and doOnError below calls reconnect.
                    return socket.messageSource!!
                }
            })
            .doOnNext(Consumer<SocketResponse> { update ->
                               if (update.socketState == SocketProvider.SocketState.MESSAGE) {
                                   val message = update.message
                                   val appState = AppState.instance
                                   val panicData = AppState.panicData
                                   if (panicData != null && message != null) {
                                       // statuses are matched by their ordinals
                                       when (message.status.ordinal) {
                                           // An agent is created from agentId only when none is
                                           // attached yet, so an existing agent is kept even if a
                                           // different id arrives. For example, agentId 42 with no
                                           // agent attaches Agent(42).
                                           1, 6, 7 -> {
                                               panicData.panic?.status =
                                                   message.status
                                               if (message.agentId != null) {
                                                   if (panicData.agent == null) {
                                                       panicData.agent =
                                                           Agent(message.agentId!!.toLong())
                                                   }
                                               }
                                               // panicData is the shared AppState object, mutated
                                               // in place and then passed to updatePanic with true.
                                               // This happens for every listed status and never for
                                               // the else branch.
                                               appState
                                                   .updatePanic(panicData, true)
                                           }
                                           // Agent coordinates and eta are copied only when
                                           // present, so missing fields keep their earlier values.
                                           2 -> {
                                               panicData.panic?.status =
                                                   message.status
                                               if (message.lat != null) {
                                                   panicData.panic?.agentLat =
                                                       message.lat!!.toDouble()
                                               }
                                               if (message.lon != null) {
                                                   panicData.panic?.agentLon =
                                                       message.lon!!.toDouble()
                                               }
                                               if (message.eta != null) {
                                                   panicData.panic?.eta =
                                                       message.eta!!.toInt()
                                               }
                                               appState
                                                   .updatePanic(panicData, true)
                                           }
                                           // eta is always cleared here, even when the message
                                           // carries one, while coordinates and inPlaceAt are
                                           // copied only when present.
                                           9 -> {
                                               panicData.panic?.status =
                                                   message.status
                                               if (message.lat != null) {
                                                   panicData.panic?.agentLat =
                                                       message.lat!!.toDouble()
                                               }
                                               if (message.lon != null) {
                                                   panicData.panic?.agentLon =
                                                       message.lon!!.toDouble()
                                               }
                                               panicData.panic?.eta = null
                                               if (message.inPlaceAt != null) {
                                                   panicData.panic?.inPlaceAt =
                                                       message.inPlaceAt!!.toString()
                                               }
                                               appState
                                                   .updatePanic(panicData, true)
                                           }
                                           // Only the status changes for these ordinals.
                                           3, 5, 11 -> {
                                               panicData.panic?.status =
                                                   message.status
                                               appState
                                                   .updatePanic(panicData, true)
                                           }
                                           // The arrival time is stored as a string, and only when
                                           // the message has one.
                                           8 -> {
                                               panicData.panic?.status =
                                                   message.status
                                               if (message.inPlaceAt != null) {
                                                   panicData.panic?.inPlaceAt =
                                                       message.inPlaceAt!!.toString()
                                               }
                                               appState
                                                   .updatePanic(panicData, true)
                                           }
                                           // Every optional field the message carries is copied,
                                           // including extendedAt; the operator's extend request too.
                                           12, 13 -> {
                                               panicData.panic?.status =
                                                   message.status
                                               if (message.lat != null) {
                                                   panicData.panic?.agentLat =
                                                       message.lat!!.toDouble()
                                               }
                                               if (message.lon != null) {
                                                   panicData.panic?.agentLon =
                                                       message.lon!!.toDouble()
                                               }
                                               if (message.eta != null) {
                                                   panicData.panic?.eta =
                                                       message.eta!!.toInt()
                                               }
                                               if (message.inPlaceAt != null) {
                                                   panicData.panic?.inPlaceAt =
                                                       message.inPlaceAt!!.toString()
                                               }
                                               if (message.extendedAt != null) {
                                                   panicData.panic?.extendedAt =
                                                       message.extendedAt!!.toString()
                                               }
                                               appState
                                                   .updatePanic(panicData, true)
                                           }
                                           else -> {}
                                       }
                                   }
                               } else {
                                   // the first socket state is the successful connection
                                   when (update.socketState.ordinal) {
                                       // Any other non-MESSAGE state, such as a failure or
                                       // closure, goes to reconnect.
                                       0 -> onWsSuccess()
                                       else -> {
                                           reconnect()
                                       }
                                   }
                               }
                           })
            .doOnError(Consumer<Throwable> {
                                // doOnError does not consume the error, so the stream still ends
                                // after reconnect has been scheduled.
                                reconnect()
                           })
        // Scheduling and subscription are left to AppUtils; the disposable is kept so that
        // reconnect can cancel this stream.
        listenDisposables.add(AppUtils.subscribeObservable(AppUtils.scheduleObservable(updates)))

    }

    /**
     * Switches the consumers back to the socket, stops any HTTP poll and re-announces the current
     * panic, if there is one, through notifyPanic.
     */
    private fun onWsSuccess() {
        connected = true
        panicDisposables.clear()
        val appState = AppState.instance
        val panicData = AppState.panicData
        if (panicData != null) {
            appState.notifyPanic(panicData)
        }
    }

    /**
     * connected is made false first, so the extend, operator and cancel consumers use HTTP until
     * the socket reports success again. The panic is then fetched over HTTP, unless that fetch
     * already repeats since the socket went down, and subscribeToSocket runs again 1 s later,
     * reusing any webSocket that is still set.
     */
    fun reconnect() {
        connected = false
        // reconnect is called from inside the socket subscription's own callbacks, so this
        // disposes the stream that is calling it and, through the lifecycle wrapper, runs
        // WebSocketCloseAction(0, socket).
        listenDisposables.clear()
        // Completable.timer fires on RxJava's computation scheduler, so subscribeToSocket runs
        // there one second later.
        listenDisposables.add(Completable.timer(1L, TimeUnit.SECONDS).subscribe { subscribeToSocket() })
        if (panicDisposables.size() > 0) return
        val panicRequest = AppUtils.scheduleSingle(authorizedApi.getCurrentPanic())
        val unit = TimeUnit.SECONDS
        val scheduler = Schedulers.computation()
        // With delayError false, only a successful result waits one second; an error passes
        // through at once.
        val delayed = SingleDelay<Any>(panicRequest, 1L, unit, scheduler, false)
        // uses the fused flowable when the single provides one
        val flowable: Flowable<Any> = if ((delayed as Any) is FuseToFlowable<*>)
            (delayed as FuseToFlowable<Any>).fuseToFlowable() else SingleToFlowable(delayed)
        // The repeat count of Long.MAX_VALUE makes it effectively unbounded, so after each success
        // the request is sent again: fetch, wait one second, emit, repeat. An error ends the poll,
        // because repeat resubscribes only on completion.
        panicDisposables.add(AppUtils.subscribeFlowable(FlowableRepeat(flowable, Long.MAX_VALUE)
                                            .doOnNext(PanicDataConsumer)
                                            .doOnError(PanicErrorConsumer)))
    }


    /**
     * Head of the socket chain; it logs once per subscription and emits Unit, which only triggers
     * the flatMap.
     */
    object AlarmLogTask : Callable<Any> {
        override fun call(): Any {
            AppUtils.log("AlarmManager", ConnectSocketName)
            return Unit
        }
    }

    /**
     * Each polled value must be a HashMap; PanicData.fromMap converts it, and a null result is
     * skipped without updating AppState.
     */
    object PanicDataConsumer : Consumer<Any> {
        override fun accept(value: Any?) {
            val panicData = value as HashMap<*, *>
            val panic = PanicData.fromMap(panicData)
            if (panic != null) {
                val appState = AppState.instance
                appState.updatePanic(panic, true)
            }
        }
    }

    /**
     * Sends a fixed message and the exception to Sentry as separate events, then writes the
     * throwable's message to the local error log, but only if that message is not null.
     */
    object PanicErrorConsumer : Consumer<Any> {
        override fun accept(error: Any?) {
            val throwable = error as Throwable
            val msg = TAG + " onWsDown getPanic error"
            Sentry.captureMessage(msg)
            Sentry.captureException(throwable)
            throwable.message?.also {
                AppUtils.logError(TAG, {it})
            }
        }
    }
}
