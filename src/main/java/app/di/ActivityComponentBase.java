/*
 * Abstract base for the activity-scoped Hilt component. It combines Hilt's activity entry points
 * for default view model factories and fragment component builders with the component marker
 * interfaces and the six activity injector interfaces listed. A single concrete subclass therefore
 * has to implement every method those interfaces declare.
 */
package app.di;

import app.account.SplashActivityInjector;
import app.auth.AuthorizationActivityInjector;
import app.details.PanicDetailsInjector;
import app.di.main.MainInjector;
import app.di.onboarding.OnboardingInjector;
import app.di.terms.TermsActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        ActivityComponent,
        AuthorizationActivityInjector,
        PanicDetailsInjector,
        MainInjector,
        OnboardingInjector,
        SplashActivityInjector,
        TermsActivityInjector {
}
