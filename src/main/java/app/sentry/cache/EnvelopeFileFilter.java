/*
 * Accepts files whose name ends in .envelope and ignores the directory; the match is
 * case-sensitive, so "a.ENVELOPE" is rejected, and the stateless INSTANCE is shared.
 */
package app.sentry.cache;

import java.io.File;
import java.io.FilenameFilter;

public final class EnvelopeFileFilter implements FilenameFilter {
	
	@Override
	public boolean accept(final File dir, final String filename) {
		return filename.endsWith(".envelope");
	}
	
	public static final EnvelopeFileFilter INSTANCE = new EnvelopeFileFilter();
}
