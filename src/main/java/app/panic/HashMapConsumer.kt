package app.panic

import io.reactivex.functions.Consumer

/** Ignores the response of a successful request. */
object HashMapConsumer : Consumer<HashMap<String, Any>> {
    /**
     * Under doOnNext the map continues downstream unchanged.
     */
    override fun accept(t: HashMap<String, Any>) {
    }

}
