/*
 * On connection, casts the binder to PowerButtonService's local binder and starts geofencing on
 * that service. On disconnect, it only logs. The cast works only for that binder type, and any
 * other IBinder throws ClassCastException.
 */
package app.location

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import zalrivex.client.panic.services.PowerButtonService

class PowerServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        Log.d("NotificationService", "onServiceConnected: ")

        val powerButtonService: PowerButtonService =
            (service as PowerButtonService.PowerLocalBinder).service
        powerButtonService.initGeofencing()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Log.d("NotificationService", "onServiceConnected: ")

    }
}
