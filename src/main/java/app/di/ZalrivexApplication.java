package app.di;

import app.locale.LocaleApplication;

import zalrivex.client.App;

// Holds the generated component and injects the application before it is created
public abstract class ZalrivexApplication extends LocaleApplication implements n0.a.b.b {
    /**
     * Created with the instance, so e() can be called from onCreate.
     */
    public final n0.a.a.c.c.c component = new n0.a.a.c.c.c(new n0.a.a.c.c.d() {});

    @Override
    public final Object e() {
        return this.component.e();
    }

    @Override
    public void onCreate() {
        ((AppInitializer) e()).initialize((App) this);
        super.onCreate();
    }
}
