package app.sentry.transport;

import io.sentry.SentryEnvelope;
import io.sentry.transport.Connection;

import java.io.IOException;

/**
 * Gives any Connection the one-argument send form. An IOException from send propagates unchanged.
 */
public final class ConnectionDefaults {
	
	/**
	 * Equivalent to {@code send(envelope, null)}
	 *
	 * @see Connection#send
	 */
	public static void send(final Connection instance, final SentryEnvelope envelope)
			throws IOException {
		instance.send(envelope, null);
	}
}
