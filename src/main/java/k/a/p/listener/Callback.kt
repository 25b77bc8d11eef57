package k.a.p.listener

/**
 * Single no-argument hook, so implementers receive no event data.
 */
interface Callback {
    fun onEvent()
}
