/*
 * Retrofit declarations for two auth calls that each POST a request body: account activation
 * returns a typed ActivateResponse, while the code call returns raw Gson JSON.
 */
package app.api

import com.google.gson.JsonObject
import zalrivex.client.api.models.request.ActivateRequest
import zalrivex.client.api.models.request.ResendCodeRequest
import zalrivex.client.api.models.response.ActivateResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    @POST("/auth/member/activate")
    fun activateAccount(@Body activateRequest: ActivateRequest): Observable<ActivateResponse>

    @POST("/auth/member/reset")
    fun resendCode(@Body resendCode: ResendCodeRequest): Observable<JsonObject>
}
