package g0.w.c.z

/**
 * Adds nothing to a; only the type itself tells it apart.
 */
interface d : a
