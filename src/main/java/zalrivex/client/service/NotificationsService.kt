/*
 * Handles push messaging for the app. When a new token arrives it is stored locally first and then
 * sent to the server on an IO thread, with success and failure only logged. Each incoming message
 * becomes a high-importance notification whose text comes from the notification payload or else
 * from the data map, and a tap opens SplashActivity.
 */
package zalrivex.client.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.api.ZalrivexApi
import app.location.GeneratedMessagingService
import app.location.PushTokenSentLogger
import app.panic.storage.AppPreferences
import app.rx.consumers.AppUtils
import app.zalrivex.client.R
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import zalrivex.client.api.models.request.TokenRequest
import zalrivex.client.screens.splash.SplashActivity

/**
 * Push messages: a new token is stored and sent to the server; a message is shown as a notification
 * that opens the app.
 */
class NotificationsService : GeneratedMessagingService() {

    @Inject
    lateinit var persistable: AppPreferences

    @Inject
    lateinit var authorizedApi: ZalrivexApi

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Saved before the network call, so the token is kept even when registering it with the
        // server fails.
        persistable.setPushToken(token)
        authorizedApi.registerPushToken(TokenRequest(token))
            .subscribeOn(Schedulers.io())
            .subscribe({ AppUtils.log("NotificationService", PushTokenSentLogger.instance) },
                { AppUtils.logError("NotificationService") { it.toString() } })
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Falls back in order: the notification payload, then the data "title" key, then the app
        // name. The body has no final fallback and may stay null.
        val title = message.notification?.title ?: message.data["title"] ?: getString(R.string.app_name)
        val body = message.notification?.body ?: message.data["body"] ?: message.data["message"]
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O. Creating one on each message keeps the existing
        // channel with the same id rather than adding another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.push_channel), NotificationManager.IMPORTANCE_HIGH))
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent that opens the splash screen.
        val intent = PendingIntent.getActivity(this, 0, Intent(this, SplashActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
        // The millisecond clock cut to an Int usually gives each message its own id, so messages
        // stack instead of replacing one another.
        manager.notify(System.currentTimeMillis().toInt(), NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(intent)
            .build())
    }

    companion object {
        const val CHANNEL_ID = "push"
    }
}
