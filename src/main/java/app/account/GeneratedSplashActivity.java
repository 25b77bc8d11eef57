package app.account;

import app.locale.LocaleActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Subclasses must be SplashActivity, because the context listener casts this activity to it.
 */
public abstract class GeneratedSplashActivity extends LocaleActivity implements GeneratedComponentManager {

  /** The component manager instance for this class. */
  public volatile ActivityComponentManager componentManager;

  /** The lock for synchronizing the component manager instance. */
  public final Object componentLock = new Object();

  /** Boolean to used to track whether or not the field injection was performed for the instance. */
  public boolean injected = false;

  /**
   * Registers the listener that injects this activity once its context is available.
   */
  public GeneratedSplashActivity() {
    super();
    // Registered in the constructor so the listener is in place before any context becomes
    // available.
    addOnContextAvailableListener(new SplashActivityContextListener(this));
  }

  /**
   * Returns the generated component, creating the component manager on first use.
   */
  @Override
  public final Object generatedComponent() {
    // The volatile double-checked field ensures only one manager is ever built.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
