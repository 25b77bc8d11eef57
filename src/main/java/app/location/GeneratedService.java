package app.location;

import android.app.Service;

/**
 * Declares n0.a.b.b without implementing it, leaving its methods to subclasses.
 */
public abstract class GeneratedService extends Service implements n0.a.b.b {
}
