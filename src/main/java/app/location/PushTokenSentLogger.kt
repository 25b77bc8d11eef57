/*
 * Holds one shared lambda that returns the fixed text "Push Token sent" each time it is invoked.
 */
package app.location

object PushTokenSentLogger {

    val instance = { "Push Token sent" }
}
