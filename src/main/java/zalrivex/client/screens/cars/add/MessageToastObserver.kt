package zalrivex.client.screens.cars.add

import android.widget.Toast
import androidx.lifecycle.Observer
import es.dmoral.toasty.Toasty

/**
 * kind 0 passes the value to Toasty.success, and kind 1 to Toasty.error. Any other kind throws. Nothing is shown
 * without a componentContext.
 */
class MessageToastObserver<T>(
	val kind: Int,
	val fragment: AddCarFragment,
) : Observer<T> {

	override fun onChanged(value: T) {
		when (kind) {
			0 -> {
				val message = value as String?
				fragment.componentContext?.also { context ->
					Toasty.success(
						context,
						message,
						Toast.LENGTH_SHORT,
						true
					).show()
				}
			}
			1 -> {
				val errorMessage = value as String?
				fragment.componentContext?.also { context ->
					Toasty.error(
						context,
						errorMessage,
						Toast.LENGTH_SHORT,
						true
					).show()
				}
			}
			else -> throw NullPointerException()
		}
	}
}
