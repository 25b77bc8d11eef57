package zalrivex.client.databinding

import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.zalrivex.client.R
import com.google.android.material.textfield.TextInputEditText
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import zalrivex.client.screens.onboarding.general.GeneralDetailsViewModel

/**
 * The onboarding names layout inflated through DataBindingUtil, bound to its view model by the
 * served runtime and the app's mapper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeneralDetailsBindingTest {

    private lateinit var binding: AbstractGeneralDetailsBinding
    private lateinit var viewModel: GeneralDetailsViewModel

    @Before
    fun inflate() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        viewModel = GeneralDetailsViewModel(RuntimeEnvironment.getApplication())
        binding = DataBindingUtil.inflate(activity.layoutInflater, R.layout.fragment_general_details, null, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = activity
        activity.setContentView(binding.root)
        frames()
    }

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun viewModelNamesReachTheFieldsAndEnableNext() {
        val next = binding.root.findViewById<Button>(R.id.btnNext)
        assertFalse(next.isEnabled)

        viewModel.firstName.value = "Ion"
        viewModel.lastName.value = "Rusu"
        frames()

        assertEquals("Ion", binding.root.findViewById<TextInputEditText>(R.id.tietFirstName).text.toString())
        assertEquals("Rusu", binding.root.findViewById<TextInputEditText>(R.id.tietLastName).text.toString())
        assertTrue(next.isEnabled)
    }

    @Test
    fun typedPatronymicIsWrittenBackToTheViewModel() {
        binding.root.findViewById<TextInputEditText>(R.id.tietPatronymic).setText("Petrovici")
        frames()

        assertEquals("Petrovici", viewModel.patronymic.value)
    }
}
