package app.di.main

/**
 * Each call to a() evaluates supplier again; no result is cached.
 */
class BooleanSupplierPredicate(
    private val supplier: () -> Boolean
) : l0.u.s.c.b {

    override fun a(): Boolean {
        return supplier()
    }
}
