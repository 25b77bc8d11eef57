package app.di;

import app.locale.LocaleApplication;

import zalrivex.client.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

// Holds the generated component and injects the application before it is created
public abstract class ZalrivexApplication extends LocaleApplication implements GeneratedComponentManager {
    /**
     * Created with the instance, so generatedComponent() can be called from onCreate.
     */
    public final ApplicationComponentManager component = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new DaggerAppComponent(new ApplicationContextModule(ZalrivexApplication.this), null);
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.component.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppInitializer) generatedComponent()).initialize((App) this);
        super.onCreate();
    }
}
