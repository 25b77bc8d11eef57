package app.details;

import app.locale.LocaleActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PanicDetailsActivityBase extends LocaleActivity implements GeneratedComponentManager {
    public final java.lang.Object componentLock = new java.lang.Object();
    /**
     * volatile, so the double-checked creation in generatedComponent() publishes a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;
    
    public PanicDetailsActivityBase() {
        super();
        // Registered in the constructor so the listener exists before the context first becomes
        // available.
        addOnContextAvailableListener(new PanicDetailsContextListener(this));
    }
    
    // Lazily creates the component manager with double-checked locking.
    @java.lang.Override()
    public final java.lang.Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Only the manager is cached. Each call delegates to componentManager.generatedComponent().
        return componentManager.generatedComponent();
    }
    
    @java.lang.Override()
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
