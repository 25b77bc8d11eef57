/*
 * Sets a TextInputLayout's error text, or clears it when given null; JvmStatic lets Java call it
 * without INSTANCE.
 */
package app.common

import com.google.android.material.textfield.TextInputLayout

object TextInputHelper {

    @JvmStatic
    fun setInputError(
        view: TextInputLayout,
        error: String?
    ) {
        view.error = error
    }
}
