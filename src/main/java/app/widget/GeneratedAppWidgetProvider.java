/*
 * Injects the widget provider on its first received broadcast, using the component that
 * BroadcastReceiverComponentManager gives for the context, then passes the broadcast on to
 * AppWidgetProvider.
 */
package app.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class GeneratedAppWidgetProvider extends AppWidgetProvider {
    public volatile boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Double-checked locking on the volatile flag; injected becomes true only after inject
        // returns, so a failed inject is tried again on the next broadcast.
        if (!injected) {
            synchronized (componentLock) {
                if (!injected) {
                    ((AppWidgetInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .inject((ZalrivexAppWidget) this);
                    injected = true;
                }
            }
        }
        super.onReceive(context, intent);
    }
}
