package app.details;

import zalrivex.client.screens.details.PanicDetailsActivity;

/**
 * PanicDetailsContextListener casts the object from generatedComponent() to this before injecting.
 */
public interface PanicDetailsInjector {
    public abstract void inject(PanicDetailsActivity activity);
}
