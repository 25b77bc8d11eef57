package app.di.main

/**
 * Each call to onNavigateUp() evaluates supplier again; no result is cached.
 */
class BooleanSupplierPredicate(
    private val supplier: () -> Boolean
) : androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener {

    override fun onNavigateUp(): Boolean {
        return supplier()
    }
}
