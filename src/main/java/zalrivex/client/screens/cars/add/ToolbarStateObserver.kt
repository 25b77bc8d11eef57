/*
 * Copies an observed Boolean into AddCarFragment: kind 0 sets canSubmit, kind 1 sets
 * progressVisible and the adapter's readOnly; both then invalidate the options menu.
 */
package zalrivex.client.screens.cars.add

import androidx.lifecycle.Observer

class ToolbarStateObserver<T>(
	val kind: Int,
	val fragment: AddCarFragment,
) : Observer<T> {

	override fun onChanged(value: T) {
		when (kind) {
			0 -> {
				fragment.canSubmit = value as Boolean
				fragment.activity?.invalidateOptionsMenu()
			}
			1 -> {
				(value as Boolean).let {
					fragment.progressVisible = it
					fragment.imageAdapter?.readOnly = it
				}
				fragment.activity?.invalidateOptionsMenu()
			}
			else -> throw NullPointerException()
		}
	}
}
