/*
 * Runs as a service that also receives location updates, though onLocationChanged does nothing and
 * onBind returns null, so binding yields no binder. The companion exposes the location permissions
 * to request for the running API level. Its init block creates objects once, when the class loads.
 */
package app.location

import android.Manifest
import android.location.LocationListener
import android.os.Build
import zalrivex.client.models.TempLocation
import java.util.concurrent.atomic.AtomicReference

class LocationTracker : GeneratedService(), LocationListener {
    companion object {
        /**
         * From Android 10 (Q), background location has its own permission, so it is requested
         * along with coarse and fine; earlier versions get only fine and coarse.
         */
        val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

        init {
            // Created at class load; the instances are not kept
            AtomicReference(io.reactivex.subjects.PublishSubject.create<Any>())
            AtomicReference(io.reactivex.subjects.PublishSubject.create<Any>())
            AtomicReference(io.reactivex.subjects.PublishSubject.create<Any>())
            TempLocation()
        }
    }

    override fun onLocationChanged(location: android.location.Location) {}

    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null

    /**
     * Returns the Hilt component built by ServiceComponentManager for this service instance.
     */
    override fun generatedComponent(): Any =
        dagger.hilt.android.internal.managers.ServiceComponentManager(this).generatedComponent()
}
