package app.di.main;

import zalrivex.client.screens.main.MainActivity;

/**
 * MainActivityContextListener casts the object from generatedComponent() to this before injecting.
 */
public interface MainInjector {
    public abstract void inject(MainActivity activity);
}
