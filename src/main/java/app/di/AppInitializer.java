package app.di;

import zalrivex.client.App;

/**
 * Called once from ZalrivexApplication.onCreate, before the superclass onCreate runs.
 */
public interface AppInitializer {
    void initialize(App app);
}
