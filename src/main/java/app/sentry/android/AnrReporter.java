package app.sentry.android;

import io.sentry.IHub;
import io.sentry.SentryLevel;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.SentryAndroidOptions;

/**
 * Forwards each watchdog ANR to the integration, together with the hub and the logger read from
 * the options. In sentry-android 4.3.0 ANRWatchDog, ApplicationNotResponding and
 * AnrIntegration.reportANR are package-private, so this reports as reportANR does, publicly.
 */
public final class AnrReporter {
	
	public void onAppNotResponding(RuntimeException error) {
		// The logger is read from options on every report rather than stored once.
		options.getLogger().log(SentryLevel.INFO, "ANR triggered with message: %s", error.getMessage());
		hub.captureException(error);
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
