package zalrivex.client.utils.validators

/**
 * The outcome of a field check: reason holds the message to show when the value is not valid.
 */
data class ValidationResult(val isValid: Boolean, val reason: String? = null)
