package g0.y

import java.util.Random

class b : g0.y.a() {

    @JvmField
    val c: a = b.a()

    override fun b(): Random {
        return c.get()
    }

    /**
     * Each thread gets its own Random, created on its first get().
     */
    class a : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }

}
