package app.sentry.android;

import io.sentry.IHub;
import io.sentry.android.core.ANRWatchDog;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.ApplicationNotResponding;
import io.sentry.android.core.SentryAndroidOptions;

/**
 * Forwards each watchdog ANR to the integration, together with the hub and the logger read from
 * the options.
 */
public final class AnrReporter implements ANRWatchDog.ANRListener {
	
	@Override
	public void onAppNotResponding(ApplicationNotResponding error) {
		// The logger is read from options on every report rather than stored once.
		integration.reportANR(hub, options.getLogger(), error);
	}
	
	public AnrReporter(final AnrIntegration integration, final IHub hub, final SentryAndroidOptions options) {
		this.integration = integration;
		this.hub = hub;
		this.options = options;
	}
	
	public final AnrIntegration integration;
	public final IHub hub;
	public final SentryAndroidOptions options;
}
