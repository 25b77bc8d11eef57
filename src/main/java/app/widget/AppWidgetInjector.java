package app.widget;

public interface AppWidgetInjector {

  /**
   * GeneratedAppWidgetProvider casts the result of BroadcastReceiverComponentManager.generatedComponent(context) to this type before
   * injecting.
   */
  void inject(ZalrivexAppWidget widget);
}
