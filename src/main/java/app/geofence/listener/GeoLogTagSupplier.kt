/*
 * Supplies the constant log tag "geo" used by the geofence location listener.
 */
package app.geofence.listener

object GeoLogTagSupplier : () -> String {
    override fun invoke(): String = "geo"

}
