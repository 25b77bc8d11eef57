/*
 * Injects a PanicDetailsActivityBase once; that base registers this listener in its constructor,
 * and the listener reads and sets the base's injected flag.
 */
package app.details;

import android.content.Context;

import zalrivex.client.screens.details.PanicDetailsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class PanicDetailsContextListener implements OnContextAvailableListener {
    public final PanicDetailsActivityBase activity;
    
    // Injects the activity once its context becomes available.
    @java.lang.Override()
    public void onContextAvailable(Context context) {
        PanicDetailsActivityBase activity = this.activity;
        // Because the flag is set before inject runs, any later context callback skips injection;
        // the cast requires the activity to be a PanicDetailsActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((PanicDetailsInjector) activity.generatedComponent()).inject((PanicDetailsActivity) activity);
        }
    }
    
    public PanicDetailsContextListener(PanicDetailsActivityBase activity) {
        super();
        this.activity = activity;
    }
}
