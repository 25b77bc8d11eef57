/*
 * Injects an OnboardingActivityBase at most once per instance; the base adds this listener in its
 * constructor, and the listener guards injection with the base's injected flag.
 */
package app.di.onboarding;

import android.content.Context;

import zalrivex.client.screens.onboarding.OnboardingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class OnboardingContextListener implements OnContextAvailableListener {
    public final OnboardingActivityBase activity;
    
    // Injects the activity once its context becomes available.
    @java.lang.Override()
    public void onContextAvailable(Context context) {
        OnboardingActivityBase activity = this.activity;
        // The flag flips before inject runs, so later callbacks return early; the cast needs an
        // OnboardingActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((OnboardingInjector) activity.generatedComponent()).inject((OnboardingActivity) activity);
        }
    }
    
    public OnboardingContextListener(OnboardingActivityBase activity) {
        super();
        this.activity = activity;
    }
}
