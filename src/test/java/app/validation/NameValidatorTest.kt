/*
 * Checks NameValidator's rules through ValidationResult: first and last names must have 3 to 30
 * characters, and a patronymic may be empty but is otherwise checked.
 */
package app.validation

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NameValidatorTest {

    @Test
    fun namesTakeThreeToThirtyCharactersAndThePatronymicIsOptional() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(false, NameValidator.validateFirstName("Al", context).isValid)
        // A null name counts as too short.
        assertEquals("First name must be at least 3 characters", NameValidator.validateFirstName(null, context).reason)
        assertEquals(true, NameValidator.validateFirstName("Ana", context).isValid)
        assertEquals("Last name must be at most 30 characters", NameValidator.validateLastName("x".repeat(31), context).reason)
        // Optional means empty only: two characters still fail at 632.
        assertEquals(true, NameValidator.validatePatronymic("", context).isValid)
        assertEquals(false, NameValidator.validatePatronymic("Ol", context).isValid)
    }
}
