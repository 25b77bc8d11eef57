/*
 * Reads and updates the signed-in user's profile, keeping the user cached in preferences in step
 * with server replies. An update picks one of three chains by what the request carries: with a
 * selfie, both ID document sides and an ID number it uploads the selfie, sends the profile, then
 * uploads the documents; with a selfie alone it skips the documents; otherwise it only sends the
 * profile. Every chain first takes the value FcmTokenProvider emits, writes it into the request as
 * the push token, and ends by emitting true.
 */
package app.account.data

import app.api.ZalrivexApi
import app.panic.storage.AppPreferences
import app.push.token.FcmTokenProvider
import zalrivex.client.api.models.common.UserSettings
import zalrivex.client.api.models.request.ProfileRequest
import zalrivex.client.api.models.response.BaseResponse
import zalrivex.client.models.User
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ProfileRepository(
    val authorizedApi: ZalrivexApi,
    val persistable: AppPreferences
) {
    val accessToken: String
        get() = persistable.accessToken

    /**
     * Reads only the cached user from preferences; no request is made.
     */
    fun getUser(): User = persistable.user

    /**
     * Caches the user only when the reply has data; a reply without data emits nothing and leaves the
     * cached user unchanged.
     */
    fun fetchProfile(): Observable<User?> {
        return authorizedApi.getProfile().concatMapIterable<User?> {
            it.data?.let { persistable.user = it }
            listOfNotNull(it.data)
        }
    }

    fun updateProfile(request: ProfileRequest): Observable<Boolean> {
        // All four parts are needed for the document branch; a selfie with a missing document side
        // or an empty ID number falls to the selfie-only branch, and no documents are sent.
        if (request.selfie != null && request.frontDoc != null && request.backDoc != null && !request.idnp.isNullOrEmpty()) {
            val idDocuments = ArrayList<MultipartBody.Part>()

            val idDocFrontRequest = request.frontDoc!!.asRequestBody("image/*".toMediaTypeOrNull())
            // Front and back share the photos[] field name and are added front first, then back.
            val idDocFrontData = MultipartBody.Part.createFormData("photos[]", request.frontDoc!!.name, idDocFrontRequest)
            idDocuments.add(idDocFrontData)

            val idDocBackRequest = request.backDoc!!.asRequestBody("image/*".toMediaTypeOrNull())
            val idDocBackData = MultipartBody.Part.createFormData("photos[]", request.backDoc!!.name, idDocBackRequest)
            idDocuments.add(idDocBackData)

            val avatarFileRequest = request.selfie!!.asRequestBody("image/*".toMediaTypeOrNull())
            val avatarFileData = MultipartBody.Part.createFormData("photo", request.selfie!!.name, avatarFileRequest)

            // Each step starts only after the previous one emits, so an error at any step ends the
            // chain before later requests are sent.
            return authorizedApi.uploadProfilePhoto(avatarFileData)
                .flatMap { Observable.create(FcmTokenProvider) }
                .map {
                    // The request is changed in place, so the caller's object also ends up holding
                    // the push token.
                    request.push = it
                    return@map request
                }
                .flatMap { authorizedApi.updateProfile(it) }
                .doOnNext{
                    // The user is cached before the document upload, so the cache keeps the new
                    // profile even if that upload then fails.
                    it?.data?.let { persistable.user = it }
                }
                .flatMap { authorizedApi.uploadIdentification(idDocuments, request.idnp!!) }
                .flatMap { Observable.just(true) }
        } else if (request.selfie != null) {

            val avatarFileRequest = request.selfie!!.asRequestBody("image/*".toMediaTypeOrNull())
            val avatarFileData = MultipartBody.Part.createFormData("photo", request.selfie!!.name, avatarFileRequest)

            return authorizedApi.uploadProfilePhoto(avatarFileData)
                .flatMap { Observable.create(FcmTokenProvider) }
                .map {
                    request.push = it
                    return@map request
                }
                .flatMap { authorizedApi.updateProfile(it) }
                .flatMap {
                    // A reply without data leaves the cached user unchanged but still emits true.
                    it.data?.let { persistable.user = it }
                    Observable.just(true)
                }
        } else {
            // Without a selfie nothing is uploaded; only the push token and the profile fields are
            // sent.
            return Observable.create(FcmTokenProvider)
                .map {
                    request.push = it
                    return@map request
                }
                .flatMap { authorizedApi.updateProfile(it) }
                .flatMap {
                    it.data?.let { persistable.user = it }
                    Observable.just(true)
                }
        }
    }

    /**
     * Sends only the language of the locale selected in preferences as the user's settings and
     * returns the raw reply without caching it.
     */
    fun updateSettings(): Observable<BaseResponse<UserSettings>> {
        return authorizedApi.updateSettings(
            UserSettings(
            persistable.selectedLocale.language
        ))
    }
}
