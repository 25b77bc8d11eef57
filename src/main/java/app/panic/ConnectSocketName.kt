/*
 * A zero-argument function that returns the same fixed name on every call.
 */
package app.panic

object ConnectSocketName : Function0<String> {
    override fun invoke(): String {
        return "connectToSocket"
    }

}
