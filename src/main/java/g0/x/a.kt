package g0.x

import kotlin.reflect.KProperty

/**
 * Keeps the current value in field a, starting at initialValue.
 */
abstract class a<V>(initialValue: V) : b<Any?, V> {
    @JvmField
    var a = initialValue

    // Called before a change; returning false keeps the old value.
    open fun c(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    /**
     * c runs before the write; if it returns false, a keeps its old value.
     */
    override fun a(thisRef: Any?, property: KProperty<*>, value: V) {
        val old = a
        if (!c(property, old, value)) {
            return
        }
        a = value
    }

    override fun b(thisRef: Any?, property: KProperty<*>): V = a

}
