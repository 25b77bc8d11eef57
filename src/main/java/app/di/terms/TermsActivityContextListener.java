package app.di.terms;

import android.content.Context;

import zalrivex.client.screens.terms.TermsActivity;

public class TermsActivityContextListener implements  l0.a.d.b {
    public final GeneratedTermsActivity activity;

    public TermsActivityContextListener(GeneratedTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {

        // Guards against injecting a second time if the callback fires again.
        if (!activity.injected) {
            activity.injected = true;
            ((TermsActivityInjector) activity.e())
                    .inject((TermsActivity) activity);
        }
    }
}
