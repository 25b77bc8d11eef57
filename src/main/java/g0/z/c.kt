package g0.z

/**
 * A range of values of type `Int`.
 */
class c(start: Int, endInclusive: Int) : a(start, endInclusive, 1) {

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    override fun isEmpty(): Boolean = f > g

    /**
     * All empty ranges are equal whatever their bounds, so 1..0 equals 5..2.
     */
    override fun equals(other: Any?): Boolean =
        other is c && (isEmpty() && other.isEmpty() ||
                f == other.f && g == other.g)

    /**
     * Every empty range hashes to -1, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * f + g

    /**
     * The empty range i prints as "1..0".
     */
    override fun toString(): String = "$f..$g"

    companion object {
        @JvmField
        val j: c? = null

        /** An empty range of values of type Int. */
        @JvmField
        val i = c(1, 0)
    }
}
