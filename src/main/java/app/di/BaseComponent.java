package app.di;

import app.account.SplashActivityInjector;
import app.auth.AuthorizationActivityInjector;
import app.details.PanicDetailsInjector;
import app.di.main.MainInjector;
import app.di.onboarding.OnboardingInjector;
import app.di.terms.TermsActivityInjector;

import n0.a.a.c.b.a;

/**
 * Abstract type combining the activity-level injector interfaces, so one object can serve all of
 * them.
 */
public abstract class BaseComponent implements
        a,
        n0.a.a.c.c.e.a,
        n0.a.b.a,
        AuthorizationActivityInjector,
        PanicDetailsInjector,
        MainInjector,
        OnboardingInjector,
        SplashActivityInjector,
        TermsActivityInjector {
}
