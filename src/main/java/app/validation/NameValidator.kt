/*
 * Checks the length of a person's first, last and patronymic names and returns a ValidationResult
 * with a localized message when a check fails. First and last names are required and must have 3
 * to 30 characters. The patronymic may be left empty.
 */
package app.validation

import android.content.Context
import app.zalrivex.client.R
import zalrivex.client.utils.validators.ValidationResult

/**
 * Holds no state, so these functions can be called from anywhere with any Context.
 */
object NameValidator {

fun validateFirstName(value: String?, context: Context): ValidationResult {
    // Null or empty input gets the same "too short" message as a short name. Length counts UTF-16
    // chars and does not trim, so "  a" passes as three characters.
    return if (value.isNullOrEmpty()) {
        ValidationResult(
            false,
            context.getString(R.string.validation_first_name_short, 3)
        )
    } else if (value.length < 3) {
        // For example, "Al" fails here, while a name with exactly 3 or exactly 30 characters
        // passes.
        ValidationResult(
            false,
            context.getString(R.string.validation_first_name_short, 3)
        )
    } else if (value.length > 30) {
        ValidationResult(
            false,
            context.getString(R.string.validation_first_name_long, 30)
        )
    } else {
        ValidationResult(true)
    }
}

fun validateLastName(value: String?, context: Context): ValidationResult {
    // Same 3–30 rule and the same message choice as validateFirstName, using the last-name
    // strings.
    return if (value.isNullOrEmpty()) {
        ValidationResult(
            false,
            context.getString(R.string.validation_last_name_short, 3)
        )
    } else if (value.length < 3) {
        ValidationResult(
            false,
            context.getString(R.string.validation_last_name_short, 3)
        )
    } else if (value.length > 30) {
        ValidationResult(
            false,
            context.getString(R.string.validation_last_name_long, 30)
        )
    } else {
        ValidationResult(true)
    }
}

// The patronymic is optional: only a non-empty value is checked
fun validatePatronymic(value: String?, context: Context): ValidationResult {
    // A null or empty value fails both checks and falls through to success; "Al" fails as too
    // short and a 31-character value fails as too long.
    return if (!value.isNullOrEmpty() && value.length < 3) {
        ValidationResult(
            false,
            context.getString(R.string.validation_patronymic_short, 3)
        )
    } else if (!value.isNullOrEmpty() && value.length > 30) {
        ValidationResult(
            false,
            context.getString(R.string.validation_patronymic_long, 30)
        )
    } else {
        ValidationResult(true)
    }
}
}
