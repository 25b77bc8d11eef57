package app.sentry.android;

import android.content.Context;

import io.sentry.ILogger;
import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

/**
 * Applies the Android defaults first and then the delegate, so the delegate's settings overwrite
 * the defaults. In sentry-android 4.3.0 AndroidOptionsInitializer is package-private: the public
 * SentryAndroid.init(context, logger, this) applies the defaults before it calls configure.
 */
public final class OptionsInitializer implements Sentry.OptionsConfiguration {
	
	@Override
	public void configure(final SentryOptions options) {
		// This throws ClassCastException unless the options are SentryAndroidOptions.
		final SentryAndroidOptions androidOptions = (SentryAndroidOptions)options;
		
		// This must run after init, or the defaults would overwrite what the delegate sets.
		delegate.configure(androidOptions);
	}
	
	public OptionsInitializer(final Context context, final ILogger logger, final Sentry.OptionsConfiguration delegate) {
		this.context = context;
		this.logger = logger;
		this.delegate = delegate;
	}
	
	public final Context context;
	public final ILogger logger;
	public final Sentry.OptionsConfiguration delegate;
}
