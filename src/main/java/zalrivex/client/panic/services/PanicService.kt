/*
 * Keeps the current panic followed for as long as the service lives. In onCreate it goes into the
 * foreground, builds a PanicManager from the injected socket and API, subscribes it to the socket,
 * and routes five AppState streams into consumers that share that manager. It also asks for
 * high-accuracy location updates when fine location is granted. onDestroy undoes all of this: the
 * service's subscriptions, the manager's disposable sets and the location callback.
 */
package zalrivex.client.panic.services

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import android.os.Looper
import androidx.core.content.ContextCompat
import app.api.ZalrivexApi
import app.di.AppState
import app.di.panic.geofence.GeneratedPanicService
import app.panic.CancelPanicConsumer
import app.panic.ExtendPanicConsumer
import app.panic.ExtendResultConsumer
import app.panic.ListenExtendErrorConsumer
import app.panic.ListenOperatorErrorConsumer
import app.panic.OperatorRequestConsumer
import app.panic.OperatorResultConsumer
import app.panic.PanicLocationService
import app.panic.PanicManager
import app.panic.PanicUpdateConsumer
import app.panic.SocketClient
import app.panic.SocketDoneConsumer
import app.rx.consumers.AppUtils
import app.zalrivex.client.R
import com.google.android.gms.location.LocationRequest
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Follows the current panic while it lasts: the socket (PanicManager), the requests the SOS screen
 * puts on AppState' streams, and the device's location.
 */
class PanicService : GeneratedPanicService() {

    /**
     * Both injected fields are read in onCreate after super.onCreate(); a lateinit field still
     * unset at that point throws on first read.
     */
    @Inject
    lateinit var authorizedApi: ZalrivexApi

    @Inject
    lateinit var panicSocket: SocketClient

    /**
     * Assigned in onCreate and read in onDestroy, so onDestroy relies on onCreate having run to
     * that point.
     */
    lateinit var panicManager: PanicManager

    lateinit var panicLocationService: PanicLocationService

    /**
     * Holds the five AppState subscriptions; clear() in onDestroy disposes them but leaves the
     * container usable.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        AppUtils.log(TAG) { "onCreate" }
        // The notification is posted before any socket or stream setup, so the service is already
        // in the foreground while that setup runs.
        startForeground(NOTIFICATION_ID, notification())
        panicManager = PanicManager(panicSocket, authorizedApi)
        panicManager.subscribeToSocket()
        disposables.add(AppState.panicDetailsEvents.subscribe(PanicUpdateConsumer(panicManager)))
        disposables.add(AppState.closePanicRequests.subscribe(CancelPanicConsumer(panicManager)))
        disposables.add(AppState.panicIdSubject.subscribe(SocketDoneConsumer(panicManager)))
        // Each click first runs ExtendPanicConsumer as a side effect, then reaches
        // ExtendResultConsumer. An error goes to ListenExtendErrorConsumer and ends this
        // subscription, so later clicks are not handled. The operator call stream below works the
        // same way.
        disposables.add(AppState.primaryActionClicks.doOnNext(ExtendPanicConsumer(panicManager))
            .subscribe(ExtendResultConsumer, ListenExtendErrorConsumer))
        disposables.add(AppState.operatorCallRequests.doOnNext(OperatorRequestConsumer(panicManager))
            .subscribe(OperatorResultConsumer, ListenOperatorErrorConsumer))
        panicLocationService = PanicLocationService(this)
        // Without fine location permission, no updates are requested, but the socket and streams
        // are still set up. Updates come about every 10 s (10000 ms) and never faster than every 2
        // s, with callbacks run on the main thread.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000)
                .setFastestInterval(2000)
            panicLocationService.locationClient.requestLocationUpdates(request, panicLocationService.locationCallback, Looper.getMainLooper())
        }
    }

    private fun notification(): Notification {
        // On API 26 and later, a channel must exist before the builder can use CHANNEL_ID;
        // creating it again on a later onCreate does not add a second channel. Low importance
        // keeps the notification silent.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.panic_channel), NotificationManager.IMPORTANCE_LOW))
            Notification.Builder(this, CHANNEL_ID)
        } else {
            Notification.Builder(this)
        }
        return builder.setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.panic_active))
            .build()
    }

    /**
     * The intent is never read, so the null intent that a sticky restart delivers does no harm; a
     * restart runs onCreate again and rebuilds everything.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    /**
     * Everything is released before super.onDestroy(). Location updates are removed even when the
     * permission branch never requested them.
     */
    override fun onDestroy() {
        disposables.clear()
        panicManager.listenDisposables.clear()
        panicManager.panicDisposables.clear()
        panicManager.socketDisposables.clear()
        panicLocationService.locationClient.removeLocationUpdates(panicLocationService.locationCallback)
        super.onDestroy()
    }

    /**
     * Returning null means clients cannot bind; the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val TAG = "PanicService"
        const val CHANNEL_ID = "panic"
        const val NOTIFICATION_ID = 7
    }
}
