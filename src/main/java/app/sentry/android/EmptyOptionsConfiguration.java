/*
 * Options callback that changes nothing, so every SentryOptions value stays as passed in; the one
 * stateless INSTANCE serves all callers.
 */
package app.sentry.android;

import io.sentry.Sentry;
import io.sentry.SentryOptions;

public final class EmptyOptionsConfiguration implements Sentry.OptionsConfiguration {
	
	@Override
	public void configure(final SentryOptions options) {
		// do nothing
	}
	
	public static final EmptyOptionsConfiguration INSTANCE = new EmptyOptionsConfiguration();
}
