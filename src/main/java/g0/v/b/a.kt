package g0.v.b

import g0.y.c

/**
 * Picks the platform's default c: the per-thread ThreadLocalRandom one.
 */
object a {
    @JvmStatic
    fun b(): c = g0.y.d.a()
}
