/*
 * Injects a MainActivityBase once; that base registers this listener in its constructor, and the
 * listener reads and sets the base's injected flag.
 */
package app.di.main;

import android.content.Context;

import zalrivex.client.screens.main.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class MainActivityContextListener implements OnContextAvailableListener {
    public final MainActivityBase activity;
    
    // Injects the activity once its context becomes available.
    @java.lang.Override()
    public void onContextAvailable(Context context) {
        MainActivityBase activity = this.activity;
        // Because the flag is set before inject, repeated context callbacks inject only once; the
        // cast requires a MainActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((MainInjector) activity.generatedComponent()).inject((MainActivity) activity);
        }
    }
    
    public MainActivityContextListener(MainActivityBase activity) {
        super();
        this.activity = activity;
    }
}
