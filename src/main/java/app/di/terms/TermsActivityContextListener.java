/*
 * Injects a GeneratedTermsActivity when its context first becomes available, casting the
 * activity's generated component to TermsActivityInjector and the activity to TermsActivity.
 */
package app.di.terms;

import android.content.Context;

import zalrivex.client.screens.terms.TermsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class TermsActivityContextListener implements  OnContextAvailableListener {
    public final GeneratedTermsActivity activity;

    public TermsActivityContextListener(GeneratedTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {

        // Setting injected before inject runs means a repeated context callback does no second
        // injection.
        if (!activity.injected) {
            activity.injected = true;
            ((TermsActivityInjector) activity.generatedComponent())
                    .inject((TermsActivity) activity);
        }
    }
}
