package g0.y

abstract class c {
    abstract fun a(): Int

    /**
     * The companion is itself a c, forwarding a() to the instance in field a.
     */
    companion object a : c() {
        @JvmField
        val a: c = g0.v.b.a.b()

        override fun a(): Int = this.a.a()
    }
}
