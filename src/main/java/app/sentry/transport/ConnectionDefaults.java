package app.sentry.transport;

import io.sentry.SentryEnvelope;
import io.sentry.transport.ITransport;

import java.io.IOException;

/**
 * Gives any ITransport the one-argument send form. An IOException from send propagates unchanged.
 */
public final class ConnectionDefaults {
	
	/**
	 * Equivalent to {@code send(envelope, null)}
	 *
	 * @see ITransport#send
	 */
	public static void send(final ITransport instance, final SentryEnvelope envelope)
			throws IOException {
		instance.send(envelope, null);
	}
}
