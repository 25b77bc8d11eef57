package app.sentry.cache;

import io.sentry.SentryEnvelope;
import io.sentry.cache.IEnvelopeCache;

/**
 * Gives any cache the one-argument store form as a static helper.
 */
public final class EnvelopeCacheDefaults {
	
	/**
	 * Equivalent to {@code store(envelope, null)}
	 *
	 * @see IEnvelopeCache#store
	 */
	public static void store(final IEnvelopeCache instance, final SentryEnvelope envelope) {
		instance.store(envelope, null);
	}
}
