/*
 * Answers each navigate-up request by calling the given Boolean lambda again.
 */
package app.auth

import androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener

class FlagSupplierAdapter(private val supplier: () -> Boolean) : OnNavigateUpListener {
    override fun onNavigateUp(): Boolean = supplier()
}
