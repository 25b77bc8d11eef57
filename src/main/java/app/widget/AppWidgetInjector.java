package app.widget;

public interface AppWidgetInjector {

  /**
   * GeneratedAppWidgetProvider casts the result of m0.e.a.b.a.j(context) to this type before
   * injecting.
   */
  void inject(ZalrivexAppWidget widget);
}
