package app.di.main;

import android.content.Context;

import zalrivex.client.screens.main.MainActivity;

/**
 * The injected flag on the activity keeps repeated context-available callbacks from injecting more
 * than once.
 */
public class MainActivityContextListener implements l0.a.d.b {
    public final MainActivityBase activity;
    
    // Injects the activity once its context becomes available.
    @java.lang.Override()
    public void a(Context context) {
        MainActivityBase activity = this.activity;
        if (!activity.injected) {
            // Set before inject runs, so a failing inject is not attempted again.
            activity.injected = true;
            ((MainInjector) activity.e()).inject((MainActivity) activity);
        }
    }
    
    public MainActivityContextListener(MainActivityBase activity) {
        super();
        this.activity = activity;
    }
}
