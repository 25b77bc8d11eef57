package g0.z

/**
 * A progression of Int values from f to g; c is its step-1 range.
 */
open class a(start: Int, endInclusive: Int, @JvmField val h: Int) {
    @JvmField
    val f: Int = start

    @JvmField
    val g: Int = endInclusive

    open fun isEmpty(): Boolean = if (h > 0) f > g else f < g
}
