/*
 * A home-screen widget that shows either a login prompt or an SOS button, depending on the stored
 * user. Each button click is a broadcast back to this provider, and onReceive handles it by its
 * action string. SOS taps are timestamped in the shared companion list sosPressTimes. Three taps,
 * each less than 2 s after the one before, open SplashActivity with a "trigger" extra. Both
 * updateWidget and the SOS branch show the number of taps left, which they compute from that same
 * list. The action strings set here must match the ones onReceive checks.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.navigation.ActivityNavigator
import app.api.ZalrivexApi
import app.zalrivex.client.R
import app.panic.storage.AppPreferences
import zalrivex.client.api.models.common.PanicData
import zalrivex.client.screens.splash.SplashActivity
import javax.inject.Inject
import timber.log.Timber

/**
 * Implementation of App Widget functionality.
 */
class ZalrivexAppWidget : GeneratedAppWidgetProvider() {

    /**
     * Filled in by injection, and only after that is done can the members be used.
     */
    @Inject
    lateinit var dataSource: ZalrivexApi

    @Inject
    lateinit var userStore: AppPreferences

    /**
     * Redraws one widget instance from the stored user: logged-out and unapproved users get a
     * login button, everyone else gets the SOS button. userStore must be injected before this
     * runs, or the lateinit access throws.
     */
    fun updateWidget(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {

        val views = RemoteViews(context.packageName, R.layout.zalrivex_app_widget)
        val user = userStore.getUser()

        // Targets this provider itself, so a button click comes back to onReceive with the action
        // set below.
        val intent = Intent(context, ZalrivexAppWidget::class.java)


        if (user == null) {
            Timber.tag("ZalrivexAppWidget").d("user == null")
            views.setTextViewText(R.id.tvHint, context.getString(R.string.widget_login))
            views.setTextViewText(R.id.btnAction, context.getString(R.string.log_in))
            intent.action = "ACTION_WIDGET_LOGIN"

            views.setOnClickPendingIntent(
                R.id.btnAction,
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            )
            appWidgetManager.updateAppWidget(appWidgetId, views)
        } else if (user.isApproved == 0) {
            Timber.tag("ZalrivexAppWidget").d("user.isApproved == 0")
            views.setTextViewText(R.id.tvHint, context.getString(R.string.user_not_approved))
            views.setTextViewText(R.id.btnAction, context.getString(R.string.log_in))
            intent.action = "ACTION_WIDGET_LOGIN"

            views.setOnClickPendingIntent(
                R.id.btnAction,
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            )
            appWidgetManager.updateAppWidget(appWidgetId, views)
        } else {
            Timber.tag("ZalrivexAppWidget").d("user == else")

            intent.action = "ACTION_SOS_BUTTON_CLICK"
            views.setOnClickPendingIntent(
                R.id.btnAction,
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            )
            views.setTextViewText(R.id.btnAction, context.getString(R.string.sos))

            // The hint shows how many taps remain: with one tap recorded it shows 3 − 1 = 2.
            if (sosPressTimes.isEmpty()) {
                views.setTextViewText(
                    R.id.tvHint,
                    context.getString(R.string.widget_instructions)
                )
            } else {
                views.setTextViewText(
                    R.id.tvHint,
                    context.getString(R.string.widget_instructions_left, 3 - sosPressTimes.size)
                )
            }

            appWidgetManager.updateAppWidget(appWidgetId, views)
        }


    }


    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {

        Timber.tag("ZalrivexAppWidget").d("onUpdate")

        // There could be more than one widget instance and update them all
        appWidgetIds.forEach { widgetId ->
            updateWidget(context, appWidgetManager, widgetId)
        }
    }


    override fun onEnabled(context: Context) {
        Timber.tag("ZalrivexAppWidget").d("onEnabled")

    }

    override fun onDisabled(context: Context) {
        Timber.tag("ZalrivexAppWidget").d("onDisabled")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Called first so the base class still dispatches standard widget broadcasts, such as
        // updates, to onUpdate and the other callbacks.
        super.onReceive(context, intent)

        when (intent?.action) {
            "ACTION_WIDGET_UPDATE" -> {
                if (context != null) {

                    // Redraws every instance of this widget that is placed, in the same way
                    // onUpdate does, but the broadcast can come from any caller.
                    val name = ComponentName(context, ZalrivexAppWidget::class.java)

                    val manager = AppWidgetManager.getInstance(context)
                    val ids = manager.getAppWidgetIds(name)
                    for (id in ids) {
                        updateWidget(context, manager, id)
                    }
                }
            }

            "ACTION_SOS_BUTTON_CLICK" -> {
                Timber.tag("ZalrivexAppWidget").d("onReceive")


                val timeOfEvent = System.currentTimeMillis()

                // Example: a tap at 0 ms gives [0], a tap at 1500 gives [0,1500], and a tap at
                // 3000 gives [0,1500,3000] and opens the activity. A gap of 2000 ms or more after
                // the first or second tap clears the list instead of starting a new count.
                if (sosPressTimes.isEmpty()) {
                    Timber.tag("PanicReceiver").d("empty adding")
                    sosPressTimes.add(timeOfEvent)
                } else if (sosPressTimes.size == 1) {
                    if (timeOfEvent - sosPressTimes.last() < 2000) {
                        Timber.tag("PanicReceiver").d("1 adding new")
                        sosPressTimes.add(timeOfEvent)
                    } else {
                        Timber.tag("PanicReceiver").d("1 clearing")
                        sosPressTimes.clear()
                    }
                } else if (sosPressTimes.size == 2) {
                    if (timeOfEvent - sosPressTimes.last() < 2000) {
                        Timber.tag("PanicReceiver").d("2 adding new")
                        Timber.tag("PanicReceiver")
                            .d("2 context null ${context != null}")
                        sosPressTimes.add(timeOfEvent)
                        if (context != null) {
                            val trigger = Intent(context, SplashActivity::class.java).apply {
                                // Only this launch carries the "trigger" extra; the login path
                                // opens the same activity without it.
                                putExtra("trigger", 123)
                            }
                            val activityNavigator = ActivityNavigator(context)
                            val destination = activityNavigator.createDestination()
                                .setIntent(trigger)
                            activityNavigator.navigate(destination, null, null, null)
                        }
                    } else {
                        sosPressTimes.clear()
                    }
                } else {
                    // After three taps, any further tap is ignored unless more than 9000 ms have
                    // passed since the third tap. In that case the list is cleared, and that tap
                    // does not count toward a new sequence.
                    if (timeOfEvent - sosPressTimes.last() > 9000)
                        sosPressTimes.clear()
                }


                // Only the hint text is set on these views. With three taps recorded, the hint
                // shows 3 − 3 = 0 taps left.
                val views = RemoteViews(
                    context?.packageName,
                    R.layout.zalrivex_app_widget
                )

                if (sosPressTimes.isEmpty())
                    views.setTextViewText(
                        R.id.tvHint,
                        context?.getString(R.string.widget_instructions)
                    )
                else
                    views.setTextViewText(
                        R.id.tvHint, context?.getString(R.string.widget_instructions_left,
                            3 - sosPressTimes.size)
                    )

                if (context != null) {
                    // Every instance is updated in part, so the button keeps its text and click.
                    val appWidget = ComponentName(context, ZalrivexAppWidget::class.java)
                    AppWidgetManager.getInstance(context)
                        .partiallyUpdateAppWidget(AppWidgetManager.getInstance(context).getAppWidgetIds(appWidget), views)
                }
            }

            "ACTION_PANIC_UPDATE" -> {
                // Only logs the PanicData carried in the "panicData" extra; the widget views are
                // not changed.
                val panicData = intent?.extras?.getSerializable("panicData") as PanicData
                Timber.tag("ACTION_PANIC_UPDATE").d("Panic Update $panicData")
            }

            "ACTION_WIDGET_LOGIN" -> {
                // Opens SplashActivity without extras, the same destination as the SOS trigger.
                if (context != null) {
                    val activityNavigator = ActivityNavigator(context)
                    val destination = activityNavigator.createDestination()
                        .setIntent(Intent(context, SplashActivity::class.java))
                    activityNavigator.navigate(destination, null, null, null)
                }

            }


        }

    }

    companion object {
        /**
         * Lives in process memory and is shared by all widget instances and all broadcasts, so tap
         * counts are lost when the process ends.
         */
        var sosPressTimes: ArrayList<Long> = ArrayList()
    }

}
