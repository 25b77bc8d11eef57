/*
 * Retrofit declarations for profile, identification, addresses, cars, geofences, log events,
 * panics, settings and push tokens. Each method only describes a call: Retrofit's RxJava adapter
 * sends it when the returned Observable, Single or Flowable is subscribed, and then emits the one
 * result. Response<Void> is used where only the status code matters. Paths that start with a slash
 * resolve from the base URL's host root, while me and me/photo are appended to the base URL's own
 * path.
 */
package app.api

import com.google.gson.JsonObject
import zalrivex.client.api.models.common.ZalrivexLogEvent
import zalrivex.client.api.models.common.GeoFenceEvent
import zalrivex.client.api.models.common.GeoFenceItem
import zalrivex.client.api.models.common.PanicLog
import zalrivex.client.api.models.common.UserSettings
import zalrivex.client.api.models.request.PanicRequest
import zalrivex.client.api.models.request.ProfileRequest
import zalrivex.client.api.models.request.TokenRequest
import zalrivex.client.api.models.response.AddressResponse
import zalrivex.client.api.models.response.BaseResponse
import zalrivex.client.api.models.response.CarResponse
import zalrivex.client.api.models.response.HistoryResponse
import zalrivex.client.api.models.response.ProfileResponse
import zalrivex.client.api.models.response.SingleAddressResponse
import zalrivex.client.api.models.response.SingleCarResponse
import zalrivex.client.models.Address
import zalrivex.client.models.Car
import okhttp3.MultipartBody
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface ZalrivexApi {

    //---------------------------------------------------------------------------------------------
    // Profile
    //---------------------------------------------------------------------------------------------
    @GET("me")
    fun getProfile(): Observable<ProfileResponse>

    /**
     * Uses the same relative path as getProfile. The ProfileRequest becomes the request body, and
     * the reply is read as the same ProfileResponse type.
     */
    @PUT("me")
    fun updateProfile(@Body profileRequest: ProfileRequest): Observable<ProfileResponse>

    //---------------------------------------------------------------------------------------------
    // Identification
    //---------------------------------------------------------------------------------------------
    @Multipart
    @POST("/me/identification")
    fun uploadIdentification(
        @Part photos: ArrayList<MultipartBody.Part>,
        @Part("idno") idno: String
    ): Observable<JsonObject>

    /**
     * The part has no name here, as Retrofit requires for MultipartBody.Part, so the caller sets
     * the form name and file name when building it.
     */
    @Multipart
    @POST("me/photo")
    fun uploadProfilePhoto(
        @Part file: MultipartBody.Part
    ): Observable<JsonObject>

    //---------------------------------------------------------------------------------------------
    // Address
    //---------------------------------------------------------------------------------------------
    @GET("/address")
    fun getAddresses(): Observable<AddressResponse>

    /**
     * Create and update both send the whole Address as the body. The update path carries no id, so
     * the body alone says which address to change.
     */
    @POST("/address")
    fun createAddress(@Body address: Address): Observable<SingleAddressResponse>

    @PUT("/address")
    fun updateAddress(@Body address: Address): Observable<SingleAddressResponse>

    /**
     * The id fills the {id} segment; for example, id 42 gives DELETE /address/42.
     */
    @DELETE("/address/{id}")
    fun deleteAddress(@Path("id") id: Long): Observable<SingleAddressResponse>

    /**
     * Each entry in photos goes out as its own part of one multipart request, and the id only
     * fills the {id} path segment.
     */
    @Multipart
    @POST("/address/{id}/photo")
    fun uploadAddressPhoto(
        @Part photos: ArrayList<MultipartBody.Part>,
        @Path("id") id: Long
    ): Observable<JsonObject>

    //---------------------------------------------------------------------------------------------
    // Car
    //---------------------------------------------------------------------------------------------
    @GET("/car")
    fun getCars(): Observable<CarResponse>

    /**
     * The car calls mirror the address calls: create and update send the whole Car, and the update
     * path has no id.
     */
    @POST("/car")
    fun createCar(@Body car: Car): Observable<SingleCarResponse>

    @PUT("/car")
    fun updateCar(@Body car: Car): Observable<SingleCarResponse>

    @DELETE("/car/{id}")
    fun deleteCar(@Path("id") id: Long): Observable<SingleCarResponse>

    @Multipart
    @POST("/car/{id}/photo")
    fun uploadCarPhoto(
        @Part photos: ArrayList<MultipartBody.Part>,
        @Path("id") id: Long
    ): Observable<JsonObject>

    //---------------------------------------------------------------------------------------------
    // Geofence
    //---------------------------------------------------------------------------------------------
    @GET("/geofence")
    fun getGeofences(): Single<BaseResponse<List<GeoFenceItem>>>

    /**
     * This geofence id is an Int, whereas the other ids here are Long. For id 7, the event body is
     * posted to /geofence/7/event.
     */
    @POST("/geofence/{id}/event")
    fun postGeofenceEvent(
        @Path("id") id: Int,
        @Body geoFenceEvent: GeoFenceEvent
    ): Observable<JsonObject>

    //---------------------------------------------------------------------------------------------
    // Events
    //---------------------------------------------------------------------------------------------
    @POST("/events")
    fun postLogEvent(@Body zalrivexLogEvent: ZalrivexLogEvent): Observable<JsonObject>

    //---------------------------------------------------------------------------------------------
    // Panic
    //---------------------------------------------------------------------------------------------
    @GET("/panic/history?filter[panics.status][]=canceled&filter[panics.status][]=done&filter[ORDER][id]=DESC")
    fun getPanicHistory(): Observable<HistoryResponse>

    /**
     * Panic payloads arrive as untyped String-to-Any maps, so callers look fields up by key and
     * cast the values themselves.
     */
    @GET("/panic")
    fun getCurrentPanic(): Single<HashMap<String, Any>>

    /**
     * Create and update share the /panic path and the PanicRequest body; they differ only in using
     * POST or PUT.
     */
    @POST("/panic")
    fun createPanic(
        @Body panicRequest: PanicRequest
    ): Flowable<HashMap<String, Any>>

    @PUT("/panic")
    fun updatePanic(@Body panicRequest: PanicRequest): Flowable<HashMap<String, Any>>

    /**
     * Cancel and extend are POSTs with no body and the id in the path. The reply body is discarded
     * as Void, so callers check only the status code.
     */
    @POST("/panic/cancel/{id}")
    fun cancelPanic(@Path("id") id: Long): Single<Response<Void>>

    @POST("/panic/extend/{id}")
    fun extendPanic(@Path("id") id: Long): Single<Response<Void>>

    @GET("/panic/request")
    fun getPanicRequest(): Single<JsonObject>

    @GET("/panic/{id}")
    fun getPanic(@Path("id") id: Long): Observable<HashMap<String, Any>>

    @GET("/panic/log/{id}")
    fun getPanicLog(@Path("id") id: Long): Single<BaseResponse<PanicLog>>

    /**
     * Unlike cancelPanic, which POSTs to /panic/cancel/{id}, this sends DELETE to /panic/{id} and
     * emits through a Flowable.
     */
    @DELETE("/panic/{id}")
    fun deletePanic(@Path("id") panicId: Long): Flowable<Response<Void>>

    //---------------------------------------------------------------------------------------------
    // Setting
    //---------------------------------------------------------------------------------------------
    @PUT("/me/settings")
    fun updateSettings(@Body userSettings: UserSettings): Observable<BaseResponse<UserSettings>>

    /**
     * The token travels in the TokenRequest body, and only the status code comes back.
     */
    @POST("/me/push")
    fun registerPushToken(@Body tokenRequest: TokenRequest): Flowable<Response<Void>>
}
