package app.auth

import l0.u.s.c.b

class FlagSupplierAdapter(private val supplier: () -> Boolean) : b {
    /**
     * Calls the supplier on every call, so the result is never cached.
     */
    override fun a(): Boolean = supplier()
}
