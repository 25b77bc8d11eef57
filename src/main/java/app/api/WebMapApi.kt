/*
 * Retrofit GET declarations for city, street and nearby lookups. Each one passes its arguments as
 * query parameters and returns raw Gson JSON arrays or objects.
 */
package app.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface WebMapApi {
    @GET("api/companies/webmap/list_cities")
    fun listCities(@Query(value = "q") query: String): Observable<JsonArray>

    @GET("api/companies/webmap/search_street")
    fun searchStreets(
        @Query("location") location: String?,
        @Query(value = "q") query: String
    ): Observable<JsonArray>

    @GET("api/companies/webmap/near")
    fun getNearby(@Query("lat") lat: Double, @Query("lon") lon: Double): Observable<JsonObject>

    /**
     * Retrofit leaves out any query parameter whose argument is null, so id, location and number
     * can each be omitted from the request.
     */
    @GET("api/companies/webmap/get_street")
    fun getStreet(
        @Query("id") id: Long?,
        @Query("location") location: String?,
        @Query("number") number: String?
    ): Observable<JsonObject>
}
