/*
 * Adds a fallback to PropertiesProvider lookups: only a null result is replaced by defaultValue,
 * and any non-null value is returned unchanged.
 */
package app.sentry.config;

import io.sentry.config.PropertiesProvider;

public final class PropertiesProviderDefaults {

  public static String getProperty(
      final PropertiesProvider instance,
      final String key,
      final String defaultValue) {
    final String property = instance.getProperty(key);
    return property == null ? defaultValue : property;
  }
}
