package app.di.history;

import zalrivex.client.screens.history.HistoryFragment;

/**
 * HistoryFragmentBase casts the object from generatedComponent() to this before injecting.
 */
public interface HistoryFragmentInjector {
    public abstract void inject(HistoryFragment fragment);
}
