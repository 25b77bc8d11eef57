/*
 * Turns map-service lookups into address data: a reverse lookup from a point yields locality,
 * street and house number, and a building lookup yields its centroid. Both parse the JSON by hand
 * and swallow parse failures, so a malformed reply gives an empty result or no item rather than an
 * error. The authorized API and preferences are shared with the helper mappers that upload photos
 * and cache address lists.
 */
package app.account.data

import app.api.ZalrivexApi
import app.api.WebMapApi
import app.panic.storage.AppPreferences
import com.yandex.mapkit.geometry.Point
import zalrivex.client.api.models.common.AddressQueryResult
import io.reactivex.Observable

class AddressRepository(
    val authorizedApi: ZalrivexApi,
    val mapsMdApi: WebMapApi,
    val persistable: AppPreferences
) {
    fun lookupAddressNear(point: Point): Observable<AddressQueryResult> {
        return mapsMdApi.getNearby(point.latitude, point.longitude).map { json ->
            val result = AddressQueryResult()
            try {
                val building = json.getAsJsonObject("building")
                // All three fields are read before any is assigned, so one missing or
                // non-primitive field leaves every field of the result unset rather than partly
                // filled.
                val locality = building.getAsJsonPrimitive("location").asString
                val street = building.getAsJsonPrimitive("street_name").asString
                val number = building.getAsJsonPrimitive("number").asString
                result.locality = locality
                result.street = street
                result.house = number
            } catch (e: Exception) {
                // missing or malformed fields leave the result empty
            }
            // The result is emitted even when parsing failed, so subscribers must check its fields
            // for emptiness.
            result
        }
    }

    /**
     * Resolves a building's centroid; emits nothing when the reply has no usable lat and lon.
     */
    fun findBuildingCentroid(streetId: Long?, locality: String?, number: String): Observable<Point?> {
        return mapsMdApi.getStreet(streetId, locality, number).concatMapIterable<Point?> { json ->
            var center: Point? = null
            try {
                val centroid = json.getAsJsonObject("centroid")
                val latitude = centroid.getAsJsonPrimitive("lat").asDouble
                val longitude = centroid.getAsJsonPrimitive("lon").asDouble
                center = Point(latitude, longitude)
            } catch (e: Exception) {
                // missing or malformed centroid leaves the point unset
            }
            // Returning an empty list drops the item, whereas a null from map would fail the
            // stream in RxJava 2.
            listOfNotNull(center)
        }
    }
}
