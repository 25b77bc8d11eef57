package app.details;

import app.locale.LocaleActivity;

import l0.r.c0;

public abstract class PanicDetailsActivityBase extends LocaleActivity implements n0.a.b.b {
    public final java.lang.Object componentLock = new java.lang.Object();
    /**
     * volatile, so the double-checked creation in e() publishes a fully built manager.
     */
    public volatile n0.a.a.c.c.a componentManager;
    public boolean injected = false;
    
    public PanicDetailsActivityBase() {
        super();
        // Registered in the constructor so the listener exists before the context first becomes
        // available.
        addOnContextAvailableListener(new PanicDetailsContextListener(this));
    }
    
    // Lazily creates the component manager with double-checked locking.
    @java.lang.Override()
    public final java.lang.Object e() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new n0.a.a.c.c.a(this);
                }
            }
        }
        // Only the manager is cached. Each call delegates to componentManager.e().
        return componentManager.e();
    }
    
    @java.lang.Override()
    public c0.b getDefaultViewModelProviderFactory() {
        return m0.e.a.b.a.l(this);
    }
}
