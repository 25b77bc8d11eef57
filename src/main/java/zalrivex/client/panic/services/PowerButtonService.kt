/*
 * Runs a location-settings check each time the service is started and hands itself to the
 * completion and failure listeners that carry on from there. It is not restarted after being
 * killed. Bound clients get the running instance through PowerLocalBinder. The geofencing client
 * and the broadcast intent are built lazily, once per instance.
 */
package zalrivex.client.panic.services

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.IBinder
import androidx.core.content.ContextCompat
import app.api.ZalrivexApi
import app.di.panic.geofence.GeneratedPowerButtonService
import app.panic.geofence.LocationSettingsCompleteListener
import app.panic.geofence.LocationSettingsFailureListener
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import javax.inject.Inject
import zalrivex.client.geofence.GeofenceBroadcastReceiver

/**
 * Started by the main screen; keeps the server's geofences registered with the location library.
 */
class PowerButtonService : GeneratedPowerButtonService() {

    @Inject
    lateinit var authorizedApi: ZalrivexApi

    val geofencingClient: GeofencingClient by lazy { LocationServices.getGeofencingClient(this) }

    /**
     * Uses request code 0 with FLAG_UPDATE_CURRENT, so a matching intent that already exists is
     * reused with its extras replaced rather than duplicated.
     */
    val geofencePendingIntent: PendingIntent by lazy {
        PendingIntent.getBroadcast(this, 0, Intent(this, GeofenceBroadcastReceiver::class.java), DEFAULT_FLAGS)
    }

    /**
     * Works only within the same process, since the binder hands back the service object itself.
     */
    inner class PowerLocalBinder : Binder() {
        val service: PowerButtonService
            get() = this@PowerButtonService
    }

    /**
     * Each start command repeats the settings check; START_NOT_STICKY means a killed service waits
     * for the next explicit start.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        initGeofencing()
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder = PowerLocalBinder()

    /**
     * Checks fine location only, so a device granted only coarse location gets false.
     */
    fun hasLocationPermissions(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun initGeofencing() {
        requestLocationSettings()
    }

    /**
     * The sync runs once the location settings allow it; the service can't show a resolution.
     */
    fun requestLocationSettings() {
        // The request asks only whether high-accuracy location can be provided; it requests no
        // updates.
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
            .build()
        LocationServices.getSettingsClient(this).checkLocationSettings(request)
            .addOnCompleteListener(LocationSettingsCompleteListener(this))
            .addOnFailureListener(LocationSettingsFailureListener(this, true))
    }

    companion object {
        val DEFAULT_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT
    }
}
