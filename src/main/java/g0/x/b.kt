package g0.x

import g0.a.j

/**
 * T is contravariant, so a b over Any? accepts any receiver.
 */
interface b<in T, V> {
    fun a(thisRef: T, property: j<*>, value: V)
    fun b(thisRef: T, property: j<*>): V
}
