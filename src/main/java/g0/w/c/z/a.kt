package g0.w.c.z

/**
 * Marker with no members; b, c and d all extend it.
 */
interface a
