package g0.z

import java.util.NoSuchElementException

class b(first: Int, @JvmField val f: Int, @JvmField val i: Int) : IntIterator() {

    /**
     * True only if first can reach f in the step's direction.
     */
    @JvmField
    var g: Boolean = if (i > 0) first <= f else first >= f

    /**
     * When empty, h starts at f, so nextInt() throws NoSuchElementException.
     */
    @JvmField
    var h = if (g) first else f

    override fun hasNext(): Boolean = g

    override fun nextInt(): Int {
        val value = h
        if (value == f) {
            if (!g) throw NoSuchElementException()
            g = false
        } else {
            h += i
        }
        return value
    }

}
