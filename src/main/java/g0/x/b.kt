package g0.x

import kotlin.reflect.KProperty

/**
 * T is contravariant, so a b over Any? accepts any receiver.
 */
interface b<in T, V> {
    fun a(thisRef: T, property: KProperty<*>, value: V)
    fun b(thisRef: T, property: KProperty<*>): V
}
