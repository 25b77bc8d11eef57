package app.locale

/**
 * Has no members; LocaleApplication only holds one instance as localeDelegate.
 */
class LocaleDelegate
