/*
 * Wraps EditAddressFragment.showImageSelectDialog as a no-argument function that passes in the
 * held fragment.
 */
package app.address.edit.di

import zalrivex.client.screens.address.edit.EditAddressFragment

class ImageSelectDialogRef(private val fragment: EditAddressFragment) : () -> Unit {
    override fun invoke() {
        EditAddressFragment.showImageSelectDialog(fragment)
    }
}
