package app.location;

import android.app.Service;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Declares GeneratedComponentManager without implementing it, leaving its methods to subclasses.
 */
public abstract class GeneratedService extends Service implements GeneratedComponentManager {
}
