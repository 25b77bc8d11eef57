/*
 * Shows one panic case on a Yandex map and in an expandable bottom sheet. onCreate reads the
 * PanicData extra and fetches the full PanicLog through authorizedApi; the success callback stores
 * the log, then adds the placemarks and fills the text views. A failed request, or an exception
 * thrown in that callback, shows a toast and closes the screen. onStart and onStop pass lifecycle
 * events to MapKit and the map view in mirrored order.
 */
package zalrivex.client.screens.details

import android.os.Bundle
import android.widget.LinearLayout

import app.zalrivex.client.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.runtime.ui_view.ViewProvider

import zalrivex.client.api.models.common.PanicData
import zalrivex.client.api.models.common.PanicLog

import java.util.TimeZone

import app.details.PanicDetailsActivityBase
import app.details.MapStopClickListener
import app.common.DateFormats
import app.api.ZalrivexApi
import app.rx.consumers.applySchedulers
import app.rx.consumers.subscribeAndForget
import app.panic.dialog.DecisionDialog
import es.dmoral.toasty.Toasty
import kotlinx.android.synthetic.main.activity_panic_details.*

class PanicDetailsActivity : PanicDetailsActivityBase() {

    // Assigned only inside the request's success callback, so reading it before the response
    // arrives throws UninitializedPropertyAccessException.
    lateinit var panicLog: PanicLog
    // Created from llPanicDetails once the log has loaded; the click listeners read it to expand
    // or collapse the sheet.
    lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    // Must be assigned before onCreate reaches the request below, otherwise reading this lateinit
    // property throws.
    lateinit var authorizedApi: ZalrivexApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_panic_details)
        // The cast is nullable, so a missing extra gives null instead of a ClassCastException.
        val panicData = intent?.getSerializableExtra("PanicDetails") as PanicData?
        if (panicData?.panic == null) {
            // finish() only schedules the activity to close and does not return, so onCreate goes
            // on; the elvis return below is what stops it.
            finish()
        }

        MapKitFactory.initialize(this)
        // intent?. makes this a Boolean?, which is why it is compared with == true.
        val cancel = intent?.getBooleanExtra("CanceledByOperator", false)
        if (cancel == true) {
            DecisionDialog(R.string.panic_canceled, R.string.panic_canceled_msg, R.string.ok)
                .show(supportFragmentManager, "deleteCarDialog")
        }

        // Stops here without a request when the extra or its panic is null.
        val panic = panicData?.panic ?: return
        val id = panic.id
        authorizedApi
            .getPanicLog(id)
            .applySchedulers()
            .doOnSuccess {
                // Every later read in this block goes through panicLog, so it must be set first.
                panicLog = it.data
                // ============================= Map setup ==========================================
                ivBack.setOnClickListener(MapStopClickListener(this))

                mv.apply {
                    val mapWindow = map
                    mapWindow.isNightModeEnabled = true
                    mapWindow.isDebugInfoEnabled = false
                    mapWindow.isLiteModeEnabled = true
                }
                val panicResponse = panicLog.panic
                // The client's saved address wins over the coordinates stored on the panic; the
                // camera moves only in these two branches.
                if (panicResponse.client.address != null) {
                    val viewProvider: ViewProvider = ViewProvider(layoutInflater.inflate(R.layout.client_location_view, null))
                    val clientPoint = Point(panicResponse.client.address.latitude, panicResponse.client.address.longitude)
                    mv.map.mapObjects.addPlacemark(clientPoint, viewProvider)
                    // Centering 0.0004 degrees south of the placemark puts the marker above the
                    // screen center, since tilt and azimuth are 0.
                    val clientCenterPoint = Point(panicResponse.client.address.latitude - 0.0004, panicResponse.client.address.longitude)
                    mv.map.move(
                        CameraPosition(clientCenterPoint, 20f, 0f, 0f),
                        Animation(Animation.Type.LINEAR, 0f)
                    ) { }

                } else if (panicResponse.panic.clientLat != null && panicResponse.panic.clientLon != null) {

                    val viewProvider: ViewProvider = ViewProvider(layoutInflater.inflate(R.layout.client_location_view, null))
                    val clientPoint = Point(panicResponse.panic.clientLat!!, panicResponse.panic.clientLon!!)
                    mv.map.mapObjects.addPlacemark(clientPoint, viewProvider)
                    val clientCenterPoint = Point(panicResponse.panic.clientLat!! - 0.0004, panicResponse.panic.clientLon!!)
                    mv.map.move(
                        CameraPosition(clientCenterPoint, 20f, 0f, 0f),
                        Animation(Animation.Type.LINEAR, 0f)
                    ) { }
                }
                // The agent marker is added on its own and does not move the camera.
                if (panicResponse.panic.agentLat != null && panicResponse.panic.agentLon != null) {
                    val viewProvider: ViewProvider = ViewProvider(layoutInflater.inflate(R.layout.agent_location_view, null))
                    val agentPoint = Point(panicResponse.panic.agentLat!!, panicResponse.panic.agentLon!!)
                    mv.map.mapObjects.addPlacemark(agentPoint, viewProvider)
                }

                // =========================== Bottom sheet sutup ===================================
                bottomSheetBehavior = BottomSheetBehavior.from(llPanicDetails)
                // The sheet starts open; the two icons below expand and collapse it.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                ivOpenDetails.setOnClickListener { bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }
                ivCloseDetails.setOnClickListener { bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED }

                // The stored strings are parsed as UTC; Date.toString then prints them in the
                // device's default time zone.
                val dateFormat = DateFormats.dateTimeFormat.also { it.timeZone = TimeZone.getTimeZone("UTC") }
                if (panicLog.panic.panic.createdAt != null) {
                    // A ParseException thrown here reaches doOnError, because RxJava passes
                    // exceptions from doOnSuccess downstream as errors.
                    val createdAt = dateFormat.parse(panicLog.panic.panic.createdAt!!)
                    createdAt?.let { tvStartTime.text = it.toString() }
                }
                else tvStartTime.text = "---"
                if (panicLog.panic.panic.assignedAt != null) {
                    val assignedAt = dateFormat.parse(panicLog.panic.panic.assignedAt!!)
                    assignedAt?.let { tvTakenTime.text = it.toString() }
                }
                else tvTakenTime.text = "---"
                if (panicLog.panic.panic.savedAt != null) {
                    val savedAt = dateFormat.parse(panicLog.panic.panic.savedAt!!)
                    savedAt?.let { tvEndTime.text = it.toString() }
                }
                else tvEndTime.text = "---"
                // Without a car, placeholder strings replace the name and description.
                if (panicLog.panic.client.car != null) {
                    tvCarName.text = panicLog.panic.client.car?.name
                    tvCarDescription.text = panicLog.panic.client.car?.description
                } else {
                    tvCarName.setText(R.string.car)
                    tvCarDescription.setText(R.string.no_car_selected)
                }
                if (panicLog.panic.client.address != null) {
                    tvAddressName.text = panicLog.panic.client.address?.name
                    tvDescription.text = panicLog.panic.client.address?.address
                } else {
                    tvAddressName.setText(R.string.address)
                    tvDescription.setText(R.string.no_address_selected)
                }

                val comment = panicLog.panic.panic.comment
                // Both null and "" show the no_comment text.
                if (comment.isNullOrEmpty()) {
                    tvCommentDescription.setText(R.string.no_comment)
                } else {
                    tvCommentDescription.text = comment
                }
                val services = panicLog.panic.services
                if (services.isNullOrEmpty()) {
                    tvCostDescription.setText(R.string.no_additional_services)
                } else {
                    // Entries are joined by newlines, and a non-empty description goes on its own
                    // line. For [A, 100, "tow"] and [B, 50, ""] the result is "A 100\ntow\nB 50".
                    val data = services.fold(StringBuilder()) { acc, data ->
                        if (acc.isNotEmpty()) acc.append("\n")
                        acc.append("${data.name} ${data.price}")
                        if (data.description?.isNotEmpty() == true) acc.append("\n").append(data.description)
                        acc
                    }.toString()
                    tvCostDescription.text = data
                }
                val finalPrice = panicLog.panic.panic.price
                // Only the exact string "0" counts as zero, so "0.00" is shown as is while null,
                // "" and "0" show the free text.
                if (finalPrice.isNullOrEmpty() || finalPrice == "0") {
                    tvFinalPrice.setText(R.string.free)
                } else {
                    tvFinalPrice.text = finalPrice
                }
            }
            .doOnError {
                // The duration argument 0 is Toast.LENGTH_SHORT, and true shows the error icon.
                Toasty.error(
                    this,
                    "Please check details in history",
                    0,
                    true
                ).show()
                // Leaving the screen keeps it from staying half-filled after an error.
                finish()
            }.subscribeAndForget()

    }

    override fun onStart() {
        super.onStart()
        // MapKit starts before the view, and onStop stops them in reverse order.
        MapKitFactory.getInstance().onStart()
        mv.onStart()

    }

    override fun onStop() {
        mv.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }
}
