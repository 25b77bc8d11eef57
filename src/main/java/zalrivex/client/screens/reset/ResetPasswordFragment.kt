/*
 * Runs the password-reset screen: the user types a phone number, submits it, and a successful
 * resend-code response moves the screen on to PIN entry. The fragment binds its layout to
 * ResetPasswordViewModel and copies each edit of the phone field into the view model's
 * phoneNumber. On submit it switches the view model's enabled and visibility flags around the
 * resendCode request. A success posts to navigationEvent, which the fragment observes in order to
 * navigate, and infoMessage and errorMessage are shown as toasts. Views are found through a cache
 * that is cleared when the view is destroyed.
 */
package zalrivex.client.screens.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.navigation.Navigation

import app.di.reset.GeneratedResetPasswordFragment
import app.rx.consumers.AppUtils
import app.common.EmptyTextWatcher
import app.zalrivex.client.R

import com.google.android.material.textfield.TextInputEditText

import zalrivex.client.api.models.request.ResendCodeRequest
import zalrivex.client.databinding.ResetPasswordBinding

import java.util.HashMap

import es.dmoral.toasty.Toasty

class ResetPasswordFragment : GeneratedResetPasswordFragment() {
  /**
   * The view model is created on the first read of viewModel and kept in this fragment's own
   * ViewModelStore, so it lasts through configuration changes but is not shared with the activity.
   * Because the factory producer is null, the fragment's default factory builds it.
   */
  val viewModelLazy: Lazy<ResetPasswordViewModel> =
      createViewModelLazy(
          ResetPasswordViewModel::class,
          { viewModelStore },
          null
      )

  var viewCache: HashMap<Int, View?>? = null

  /**
   * The owner must be a ResetPasswordFragment, or the cast throws; no toast is shown while the
   * fragment has no context.
   */
  class ToastObserver(private val kind: Int, private val owner: Any) :
      Observer<String> {
    override fun onChanged(value: String?) {
      val context = (owner as ResetPasswordFragment).context
      // Kind DEFAULT_INDEX shows an error-styled long toast, and any other kind shows a
      // success-styled short one.
      when (kind) {
        DEFAULT_INDEX -> {
          if (context != null) {
            Toasty.error(context, value, Toast.LENGTH_LONG, true).show()
          }
        }
        else -> {
          if (context != null) {
            Toasty.success(context, value, Toast.LENGTH_SHORT, true).show()
          }
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) = run {
    super.onCreate(savedInstanceState)

    setHasOptionsMenu(true)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = run {
    val binding = DataBindingUtil.inflate<ResetPasswordBinding>(inflater, R.layout.fragment_reset_password, container, false)
    binding.viewModel = viewModel
    // This lets the layout's bound expressions observe the view model's LiveData for the
    // fragment's lifecycle.
    binding.lifecycleOwner = this@ResetPasswordFragment
    binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the cache stops findCachedViewById from returning views of a destroyed hierarchy
    // once the view is created again.
    viewCache?.clear()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) = run {
    super.onViewCreated(view, savedInstanceState)

    findCachedViewById<Button>(R.id.btnSubmit)!!.setOnClickListener {
      val model = viewModel
      val phone = model.phoneNumber.value
      // A click does nothing until the phone field has been edited at least once, because only the
      // text watcher sets phoneNumber.
      if (phone != null) {
        // Submit is disabled while the request is pending; after a success it stays disabled and
        // the secondary view stays hidden.
        model.isSubmitEnabled.value = false
        model.primaryVisibility.value = View.VISIBLE
        model.secondaryVisibility.value = View.INVISIBLE
        // The number sent is the fixed prefix "373" followed by the typed digits.
        AppUtils.subscribeSafely(
            AppUtils.applySchedulers(model.unAuthorizedApi.resendCode(ResendCodeRequest("373" + phone)))
                .doOnNext {
                  model.primaryVisibility.value = View.INVISIBLE
                  model.navigationEvent.value = it
                }
                .doOnError {
                  model.errorMessage.value = it.message
                  model.isSubmitEnabled.value = true
                  model.primaryVisibility.value = View.INVISIBLE
                  model.secondaryVisibility.value = View.VISIBLE
                }
        )
      }
    }

    findCachedViewById<TextInputEditText>(R.id.etPhoneNumber)!!.addTextChangedListener(object :
        EmptyTextWatcher() {
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
          run {
            // Each edit updates phoneNumber, and the view model then revalidates it into
            // isPhoneValid.
            viewModel.phoneNumber.value = s.toString()
          }
    })

    findCachedViewById<TextInputEditText>(R.id.etPhoneNumber)!!.addTextChangedListener(object :
        EmptyTextWatcher() {
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Sends a touch at the logo position once a full number is typed
        if (s?.length == 8) {
          // Only an ACTION_DOWN is sent. Its coordinates are the logo's x and y, which are its
          // offset within its parent.
          activity?.let { activity ->
            System.currentTimeMillis().let { timestamp ->
              activity.dispatchTouchEvent(
                  MotionEvent.obtain(
                      0,
                      timestamp,
                      MotionEvent.ACTION_DOWN,
                      findCachedViewById<AppCompatImageView>(R.id.ivLogo)!!.x,
                      findCachedViewById<AppCompatImageView>(R.id.ivLogo)!!.y,
                      0
                  )
              )
            }
          }
        }
      }
    })

    viewModel.navigationEvent.observe(
        viewLifecycleOwner, Observer {
      // The emitted value is ignored, so any emission navigates to PIN entry. Navigation is
      // skipped if the fragment has no activity.
      if (activity != null) {
        Navigation.findNavController(view).navigate(R.id.action_resetPasswordFragment_to_pinEntryFragment, null, null)
      }
    }
    )
    // Both message observers follow the view lifecycle, so they are removed with the view and
    // added again each time it is created.
    viewModel.infoMessage.observe(viewLifecycleOwner, ToastObserver(DEFAULT_INDEX, this@ResetPasswordFragment))
    viewModel.errorMessage.observe(viewLifecycleOwner, ToastObserver(1, this@ResetPasswordFragment))
  }

  /**
   * Creates the cache when needed and returns null if the fragment has no view; otherwise it finds
   * the view and caches it. A missing id caches null, so the lookup is tried again on the next
   * call. A wrong T throws ClassCastException where the caller uses the result.
   */
  fun <T : View> findCachedViewById(id: Int): T? {
    viewCache = (viewCache ?: HashMap())
    var existing = viewCache!![id]
    if (existing == null) {
      val root = view ?: return null
      existing = root.findViewById<View>(id)
      viewCache!![id] = existing
    }
    @Suppress("UNCHECKED_CAST")
    return existing as T?
  }

  val viewModel: ResetPasswordViewModel
    get() = viewModelLazy.value
  companion object {
    /**
     * ToastObserver treats this kind as its error toast.
     */
    const val DEFAULT_INDEX = 0
  }
}
