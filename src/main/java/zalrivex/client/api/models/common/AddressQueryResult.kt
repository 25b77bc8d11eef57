/*
 * Holds address parts whose setters ignore null or empty values, so a later blank assignment never
 * erases an earlier value.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep

@Keep
class AddressQueryResult {
    var country: String? = null
        set(value) {
            if (!value.isNullOrEmpty()) {
                field = value
            }
        }

    var area: String? = null
        set(value) {
            if (!value.isNullOrEmpty()) {
                field = value
            }
        }

    var locality: String? = null
        set(value) {
            if (!value.isNullOrEmpty()) {
                field = value
            }
        }

    var street: String? = null
        set(value) {
            if (!value.isNullOrEmpty()) {
                field = value
            }
        }

    var house: String? = null
        set(value) {
            if (!value.isNullOrEmpty()) {
                field = value
            }
        }

    /**
     * True only when all five parts are non-empty; for example, a missing house makes it false.
     */
    val isValid: Boolean
        get() = !country.isNullOrEmpty() && !area.isNullOrEmpty() && !locality.isNullOrEmpty() && !street.isNullOrEmpty() && !house.isNullOrEmpty()

}
