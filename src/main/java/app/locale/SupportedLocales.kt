/*
 * Holds the app's supported locales as language-and-country Locale constants, plus the set of
 * language codes that LocaleActivity lays out right to left. Every value is delegated to lazy, so
 * it is built on first access and the same instance is returned afterwards.
 */
package app.locale

import java.util.Locale

object SupportedLocales {

    /**
     * Each constant pairs an ISO 639 language code with an ISO 3166 country code; three-letter
     * codes such as "fil", "haw" and "luo" appear where those languages have no two-letter code.
     */
    val AFRIKAANS by lazy { Locale("af", "ZA") }
    val ALBANIAN by lazy { Locale("sq", "AL") }
    val ARABIC by lazy { Locale("ar", "SA") }
    val ARMENIAN by lazy { Locale("hy", "AM") }
    val BELARUSIAN by lazy { Locale("be", "BY") }
    val BULGARIAN by lazy { Locale("bg", "BG") }
    val DANISH by lazy { Locale("da", "DK") }
    val DUTCH by lazy { Locale("nl", "NL") }
    val ENGLISH_US by lazy { Locale("en", "US") }
    val ESTONIAN by lazy { Locale("et", "EE") }
    val FILIPINO by lazy { Locale("fil", "PH") }
    val FINNISH by lazy { Locale("fi", "FI") }
    val FRENCH by lazy { Locale("fr", "FR") }
    val GEORGIAN by lazy { Locale("ka", "GE") }
    val GERMAN by lazy { Locale("de", "DE") }
    val GREEK by lazy { Locale("el", "GR") }
    val HAWAIIAN by lazy { Locale("haw", "US") }
    val HEBREW by lazy { Locale("he", "IL") }
    val HINDI by lazy { Locale("hi", "IN") }
    val HUNGARIAN by lazy { Locale("hu", "HU") }
    val ICELANDIC by lazy { Locale("is", "IS") }
    val INDONESIAN by lazy { Locale("id", "ID") }
    val IRISH by lazy { Locale("ga", "IE") }
    val ITALIAN by lazy { Locale("it", "IT") }
    val JAPANESE by lazy { Locale("ja", "JP") }
    val KOREAN by lazy { Locale("ko", "KR") }
    val LATVIAN by lazy { Locale("lv", "LV") }
    val LITHUANIAN by lazy { Locale("lt", "LT") }
    val LUO by lazy { Locale("luo", "KE") }
    val MACEDONIAN by lazy { Locale("mk", "MK") }
    val MALAGASY by lazy { Locale("mg", "MG") }
    val MALAY by lazy { Locale("ms", "MY") }
    val NEPALI by lazy { Locale("ne", "NP") }
    val NORWEGIAN_BOKMAL by lazy { Locale("nb", "NO") }
    val NORWEGIAN_NYNORSK by lazy { Locale("nn", "NO") }
    val PERSIAN by lazy { Locale("fa", "IR") }
    val POLISH by lazy { Locale("pl", "PL") }
    val PORTUGUESE by lazy { Locale("pt", "PT") }
    val ROMANIAN by lazy { Locale("ro", "RO") }
    val RUSSIAN by lazy { Locale("ru", "RU") }
    val SLOVAK by lazy { Locale("sk", "SK") }
    val SLOVENIAN by lazy { Locale("sl", "SI") }
    val SPANISH by lazy { Locale("es", "ES") }
    val SWEDISH by lazy { Locale("sv", "SE") }
    val THAI by lazy { Locale("th", "TH") }
    val TURKISH by lazy { Locale("tr", "TR") }
    val UKRAINIAN by lazy { Locale("uk", "UA") }
    val URDU by lazy { Locale("ur", "IN") }
    val VIETNAMESE by lazy { Locale("vi", "VN") }
    val ZULU by lazy { Locale("zu", "ZA") }

    // Language codes laid out right to left
    val RTL_LANGUAGES by lazy {
        // Membership is tested against Locale.language, which is lowercase; the set holds both
        // "he" and "iw" and both "yi" and "ji" because older Java runtimes report the legacy codes
        // for Hebrew and Yiddish, so either form matches.
        hashSetOf(
            "ar",
            "dv",
            "fa",
            "ha",
            "he",
            "iw",
            "ji",
            "ps",
            "sd",
            "ug",
            "ur",
            "yi"
        )
    }
}
