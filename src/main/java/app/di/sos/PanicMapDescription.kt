/*
 * Supplies text describing the current panic, built from the given map each time it is invoked.
 */
package app.di.sos

class PanicMapDescription : () -> String {


    private val map: java.util.HashMap<*, *>

    constructor(hashMap: java.util.HashMap<*, *>) {
        this.map = hashMap
    }

    override fun invoke(): String {
        return "current panic \n " + this.map;
    }

}
