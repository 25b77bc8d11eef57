package app.di.terms;

import l0.b.c.h;
import l0.r.c0;

/**
 * Subclasses must be TermsActivity, because the context listener casts this activity to it.
 */
public abstract class GeneratedTermsActivity extends h implements n0.a.b.b {

  /** The component manager instance for this class. */
  public volatile n0.a.a.c.c.a componentManager;

  /** The lock for synchronizing the component manager instance. */
  public final Object componentLock = new Object();

  /** Boolean to used to track whether or not the field injection was performed for the instance. */
  public boolean injected = false;

  /**
   * Registers the listener that injects this activity once its context is available.
   */
  public GeneratedTermsActivity() {
    super();
    // Registered in the constructor, before any context can become available.
    addOnContextAvailableListener(new TermsActivityContextListener(this));
  }

  /**
   * Returns the generated component, creating the component manager on first use.
   */
  @Override
  public final Object e() {
    // The volatile double-checked field ensures only one manager is ever built.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new n0.a.a.c.c.a(this);
        }
      }
    }
    return componentManager.e();
  }

  @Override
  public c0.b getDefaultViewModelProviderFactory() {
    return m0.e.a.b.a.l(this);
  }
}
