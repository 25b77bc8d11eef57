/*
 * Shows either the idle SOS button or the state of a running panic, and a presenter drives it
 * through the SosView callbacks. onViewCreated wires each button to listener objects that call
 * back into this fragment, and a launch extra can press SOS at once. The show* callbacks switch
 * between the two layouts and set the status text from the panic's Status. Cancelled, closed and
 * finished panics end in endPanic. Tapping a car or address posts a PanicDetailsEvent to AppState
 * with the best position known. One MediaPlayer field is shared by the paths that start, stop and
 * release the alarm.
 */
package zalrivex.client.screens.sos

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppState
import app.di.sos.CallOperatorClickListener
import app.di.sos.CancelPanicClickListener
import app.di.sos.CommentTextWatcher
import app.di.sos.ConfirmSavingClickListener
import app.di.sos.DeclineClickListener
import app.di.sos.GeneratedSosFragment
import app.di.sos.SosPresenter
import app.di.sos.SosView
import app.panic.dialog.ProlongDialog
import app.zalrivex.client.R
import app.zalrivex.ui.lists.PanicAddressAdapter
import app.zalrivex.ui.lists.PanicCarAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import unnamed.ImageAnimResetRunnable
import unnamed.SosClickListener
import zalrivex.client.api.models.common.PanicData
import zalrivex.client.models.Address
import zalrivex.client.models.Car
import zalrivex.client.models.Status
import zalrivex.client.panic.events.PanicDetailsEvent
import zalrivex.client.panic.services.PanicService

/**
 * The SOS screen: the SOS button while no panic exists, the panic's state while one does, and a
 * bottom sheet to pick the address and car sent with it.
 */
class SosFragment : GeneratedSosFragment<SosView, SosPresenter>(), SosView {

    /**
     * createPresenter returns this field, so it has to be injected before the base class first
     * asks for a presenter; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var injectedPresenter: SosPresenter

    /**
     * Set in onViewCreated and read by getSheetBehavior; as a lateinit property it throws if read
     * before the view is created.
     */
    lateinit var sheetBehavior: BottomSheetBehavior<View>

    /**
     * Holds the looping alarm. It is null until an operator-mode SOUND status creates one, null
     * again if MediaPlayer.create fails, and reset to null once the player is released with the
     * view.
     */
    var alarmPlayer: MediaPlayer? = null

    val presenterOrThrow: SosPresenter
        get() = presenter

    override fun createPresenter(): SosPresenter = injectedPresenter

    override fun getLayoutId(): Int = R.layout.fragment_sos

    /**
     * Looks the id up in the current view on every call, and returns null while the fragment has
     * no view.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.llBottomSheet))
        // Four buttons share SosClickListener, told apart by the number passed first; mode 0
        // belongs to btnSos, and the trigger check below reuses it, so a widget launch takes the
        // same path as a tap.
        view.findViewById<View>(R.id.btnSos).setOnClickListener(SosClickListener(0, this))
        view.findViewById<View>(R.id.ivOpenSheet).setOnClickListener(SosClickListener(1, this))
        view.findViewById<View>(R.id.ivCloseSheet).setOnClickListener(SosClickListener(2, this))
        view.findViewById<View>(R.id.btnStopSound).setOnClickListener(SosClickListener(3, this))
        view.findViewById<EditText>(R.id.etComment).addTextChangedListener(CommentTextWatcher(this))
        view.findViewById<View>(R.id.btnCallOperator).setOnClickListener(CallOperatorClickListener(this))
        view.findViewById<View>(R.id.btnCancelPanic).setOnClickListener(CancelPanicClickListener(this))
        view.findViewById<View>(R.id.btnConfirmSaving).setOnClickListener(ConfirmSavingClickListener(this))
        view.findViewById<View>(R.id.btnDecline).setOnClickListener(DeclineClickListener(this))
        super.onViewCreated(view, savedInstanceState)
        // Three taps on the widget open the app with this extra: the SOS button is pressed once.
        val intent = activity?.intent
        if (intent?.getIntExtra("trigger", 0) == 123) {
            // The extra is removed before the press, so a later onViewCreated that reads the same
            // Intent object does not send SOS a second time.
            intent.removeExtra("trigger")
            // The press is made directly, with no View, while onViewCreated is still running.
            SosClickListener(0, this).onClick(null)
        }
    }

    override fun onEvent() {
    }

    override fun onViewDestroyed() {
        // Released rather than only stopped, because the view is going away. Nulling the field
        // keeps endPanic and the next alarm from touching a released player.
        alarmPlayer?.release()
        alarmPlayer = null
    }

    /**
     * Each call builds a new layout manager and adapter, so the list shows exactly the given cars.
     * sendDetails overwrites the 0.0 coordinates before the event is posted.
     */
    override fun showCars(cars: List<Car>) {
        requireView().findViewById<RecyclerView>(R.id.rvCars).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PanicCarAdapter(cars) { car -> sendDetails(PanicDetailsEvent(car = car, lat = 0.0, long = 0.0)) }
        }
    }

    override fun showAddresses(addresses: List<Address>) {
        requireView().findViewById<RecyclerView>(R.id.rvAddresses).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PanicAddressAdapter(addresses) { address -> sendDetails(PanicDetailsEvent(address = address, lat = 0.0, long = 0.0)) }
        }
    }

    /**
     * The event carries the last known position (before any, the panic's own); the lists redraw
     * their check marks once the stored panic holds the choice.
     */
    private fun sendDetails(event: PanicDetailsEvent) {
        val panic = AppState.panicData?.panic
        // Example: with no location yet and a panic whose clientLat is 47.0, 47.0 is sent; with
        // neither, 0.0 is sent.
        event.lat = AppState.location?.position?.latitude ?: panic?.clientLat ?: 0.0
        event.long = AppState.location?.position?.longitude ?: panic?.clientLon ?: 0.0
        AppState.postEvent(event)
        requireView().findViewById<RecyclerView>(R.id.rvCars).adapter?.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.rvAddresses).adapter?.notifyDataSetChanged()
    }

    override fun hideProgress() {
        requireView().findViewById<View>(R.id.pbLoading).isVisible = false
    }

    /**
     * Reads as false, not as an exception, while the fragment has no view.
     */
    override val isProgressShown: Boolean
        get() = view?.findViewById<View>(R.id.pbLoading)?.isVisible == true

    /**
     * The idle state: the SOS button, pulsing.
     */
    override fun showSosButton() {
        // Returns quietly when there is no view, so endPanic can call it after the view is gone.
        val view = view ?: return
        view.findViewById<View>(R.id.pbLoading).isVisible = false
        view.findViewById<View>(R.id.llPanic).isVisible = false
        view.findViewById<View>(R.id.flSos).isVisible = true
        pulse(R.id.imgAnim, 0)
        pulse(R.id.imgAnim2, 1)
    }

    /**
     * Scales the image to 1.5 times its size while fading it to transparent over one second, then
     * runs ImageAnimResetRunnable with the mode and this fragment. If the image is missing, no
     * animation starts.
     */
    private fun pulse(id: Int, mode: Int) {
        (findCachedView(id) as ImageView?)?.animate()?.scaleX(1.5f)?.scaleY(1.5f)?.alpha(0f)
            ?.setDuration(1000)?.withEndAction(ImageAnimResetRunnable(mode, this))?.start()
    }

    /**
     * A panic exists: its state replaces the SOS button, and PanicService follows it live.
     */
    override fun showPanicView() {
        // Runs on every panic callback except showPanicDetails and showPanicState, so PanicService
        // is started again each time. Starting a service that is already running delivers another
        // start command rather than a second instance, and nothing starts without a context.
        val view = view ?: return
        view.findViewById<View>(R.id.flSos).isVisible = false
        view.findViewById<View>(R.id.llPanic).isVisible = true
        view.findViewById<View>(R.id.btnCancelPanic).isVisible = true
        view.findViewById<View>(R.id.btnCallOperator).isVisible = true
        // The saved-decision row is hidden here, and showPanicRequest shows it again afterwards.
        view.findViewById<View>(R.id.llSavedDecision).isVisible = false
        context?.let { it.startService(Intent(it, PanicService::class.java)) }
    }

    private fun showStatus(panicData: PanicData) {
        val view = view ?: return
        view.findViewById<TextView>(R.id.tvPanicStatus).setText(
            when (panicData.panic?.status) {
                Status.PENDING -> R.string.panic_pending
                // SOUND reads as assigned; its alarm is handled separately in showPanicActive.
                Status.ASSIGNED, Status.SOUND -> R.string.panic_assigned
                Status.ACCEPTED -> R.string.panic_accepted
                Status.INPLACE -> R.string.panic_inplace
                Status.PROCESSED -> R.string.panic_processed
                Status.EXTENDED, Status.EXTENDED_TIMER -> R.string.panic_extended
                Status.CANCELED, Status.CANCEL -> R.string.panic_canceled
                Status.DONE, Status.COMPLETED, Status.PROCEED -> R.string.panic_finished
                else -> R.string.panic_active
            }
        )
        val eta = panicData.panic?.eta
        // With no ETA the text is cleared, so an older value is not left on screen.
        view.findViewById<TextView>(R.id.tvPanicEta).text = if (eta != null) getString(R.string.panic_eta, eta) else ""
    }

    override fun showPanicPending(panicData: PanicData, isOperatorMode: Boolean) {
        showPanicView()
        showStatus(panicData)
    }

    override fun showPanicActive(panicData: PanicData, isOperatorMode: Boolean) {
        showPanicView()
        showStatus(panicData)
        // Only an operator-mode SOUND state starts the alarm. Other states leave a playing alarm
        // alone until endPanic or onViewDestroyed.
        if (panicData.panic?.status == Status.SOUND && isOperatorMode) {
            requireView().findViewById<View>(R.id.rlPanicSound).isVisible = true
            // The previous player is released first, so repeated SOUND updates replace the alarm
            // instead of playing several at once.
            alarmPlayer?.release()
            // create returns null when the sound cannot be prepared, which leaves the field null
            // and plays no alarm.
            alarmPlayer = MediaPlayer.create(requireContext(), R.raw.alarm)?.apply {
                isLooping = true
                start()
            }
        }
    }

    override fun showPanicAddress(panicData: PanicData) {
        showPanicView()
        showStatus(panicData)
    }

    override fun showPanicDetails(panicData: PanicData, isOperatorMode: Boolean) {
        // Only the status text changes here; the panic layout is not made visible.
        showStatus(panicData)
    }

    override fun showPanicState(panicData: PanicData, isOperatorMode: Boolean, isUpdate: Boolean) {
        showStatus(panicData)
        // Every such update opens a ProlongDialog with the current elapsed-realtime clock, which
        // keeps counting through sleep and ignores changes to the wall clock.
        if (panicData.panic?.status == Status.EXTENDED_TIMER && isOperatorMode) {
            ProlongDialog(panicData, SystemClock.elapsedRealtime(), presenter)
                .show(childFragmentManager, "prolongDialog")
        }
    }

    override fun showPanicRequest(panicData: PanicData, isOperatorMode: Boolean) {
        showPanicView()
        showStatus(panicData)
        // This must come after showPanicView, which hides this row.
        requireView().findViewById<View>(R.id.llSavedDecision).isVisible = true
    }

    /**
     * Cancelled, closed and finished panics all end the same way.
     */
    override fun showPanicCancelled(panicData: PanicData, isOperatorMode: Boolean) {
        endPanic()
    }

    override fun showPanicClosed(panicData: PanicData, isOperatorMode: Boolean) {
        endPanic()
    }

    override fun showPanicFinished(panicData: PanicData, isOperatorMode: Boolean) {
        endPanic()
    }

    /**
     * The panic is over: the alarm stops and the SOS button is back.
     */
    private fun endPanic() {
        // stop, not release: the player object stays until onViewDestroyed or the next alarm
        // releases it.
        alarmPlayer?.stop()
        // Uses null-safe calls because the view may already be destroyed.
        view?.findViewById<View>(R.id.rlPanicSound)?.isVisible = false
        showSosButton()
    }

    override fun showMessage(message: String) {
        requireView().findViewById<TextView>(R.id.tvMessage).text = message
    }

    companion object {
        /**
         * Makes the lateinit sheetBehavior reachable as a static method for callers outside this
         * class; it throws if called before onViewCreated.
         */
        @JvmStatic
        fun getSheetBehavior(fragment: SosFragment): BottomSheetBehavior<View> = fragment.sheetBehavior
    }
}
