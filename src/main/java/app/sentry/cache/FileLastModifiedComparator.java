/*
 * Orders files oldest first by modification time; Long.compare avoids the overflow a subtraction
 * of two longs could hit, and a missing file reports 0 and so sorts first.
 */
package app.sentry.cache;

import java.io.File;
import java.util.Comparator;

public final class FileLastModifiedComparator implements Comparator<File> {
	
	@Override
	public int compare(final File f1, final File f2) {
		return Long.compare(f1.lastModified(), f2.lastModified());
	}
	
	public static final FileLastModifiedComparator INSTANCE = new FileLastModifiedComparator();
}
