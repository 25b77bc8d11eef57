package app.di.onboarding;

import zalrivex.client.screens.onboarding.OnboardingActivity;

/**
 * OnboardingContextListener casts the object from generatedComponent() to this before injecting.
 */
public interface OnboardingInjector {
    public abstract void inject(OnboardingActivity activity);
}
