/*
 * Read-only contract for any type that exposes a latitude and a longitude as doubles.
 */
package app.model

interface GeoPoint {
    val latitude: Double
    val longitude: Double
}
