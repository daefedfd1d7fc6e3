/*
 * Wraps the ApiSimple Retrofit service so that each request returns the Resource that
 * responseHandler.handleRequest builds from the call. By default the shared ApiRequest.apiSimple
 * instance is used. apiRepository instead builds a separate instance, with its own OkHttp client,
 * for another base URL. requestEventsList is the one callback-style entry: it fetches events on
 * the IO dispatcher and turns the Resource into either a list or an ErrorCodes value.
 */
package com.teldelor.demo.tools.request.networking

import android.accounts.NetworkErrorException
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.response.ResetPasswordResponse
import com.teldelor.libraries.utils.networking.ApiResponse
import com.teldelor.libraries.utils.networking.ApiV2Response
import com.teldelor.libraries.utils.networking.CheckTokenResponseData
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.NetworkConnectionInterceptor
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import retrofit2.converter.gson.GsonConverterFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit

/**
 * Both dependencies have defaults, so ApiSimpleRepository() talks to the shared service and uses a
 * fresh ResponseHandler.
 */
class ApiSimpleRepository(
    private val api: ApiRequest.ApiSimple = ApiRequest.apiSimple,
    private val responseHandler: ResponseHandler = ResponseHandler(),
) {
    companion object {
        fun apiRepository(baseUrl: String): ApiSimpleRepository {
            val app = EPApplication.epApp
            val timeout: Long = 30
            // The application interceptor replaces the User-Agent header on every request with
            // AppDelegate.userAgent. NetworkConnectionInterceptor runs at the network level, and
            // connect and read each time out after 30 seconds.
            val httpClient = OkHttpClient.Builder()
                .addInterceptor {
                    it.proceed(
                        it.request()
                            .newBuilder()
                            .header("User-Agent", AppDelegate.userAgent)
                            .build()
                    )
                }
                .addNetworkInterceptor(NetworkConnectionInterceptor(app))
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .build()
            val retrofit: Retrofit = Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            // Only the service is passed, so the returned repository gets a new default
            // ResponseHandler.
            return ApiSimpleRepository(retrofit.create(ApiRequest.ApiSimple::class.java))
        }
    }

    /**
     * A null language is sent as "en"; eventsSingleList on the next line does the same.
     */
    suspend fun eventsList(app: Int, language: String?): Resource<Event.EventWrap> = responseHandler.handleRequest { api.getEventsList(app, language ?: "en") }
    suspend fun eventsSingleList(app: Int, event: Long, language: String?): Resource<Event.EventWrap> = responseHandler.handleRequest { api.getEventsSingleList(app, event, language ?: "en") }
    suspend fun requestEventsList(
        app: Int,
        language: String?,
        callback: (exhibitions: List<Event?>?, error: ErrorCodes?) -> Unit
    ) {
        // The request runs on Dispatchers.IO, but the callback is invoked after returning to the
        // caller's context.
        val response: Resource<Event.EventWrap> = withContext(Dispatchers.IO) {
            eventsList(app, language)
        }
        // Any status other than Success or Error falls into the empty else branch, so the callback
        // is never invoked for it.
        when (val status = response.status) {
            Resource.Status.Success -> {
                // A successful result can still carry a server error in its body. That case is
                // reported as an ErrorCodes built with code Int.MAX_VALUE and the error text. If
                // data itself is null, the callback receives null for both arguments.
                if (response.data?.error == null) {
                    callback(response.data?.exhibitions, null)
                } else {
                    callback(
                        null,
                        ErrorCodes.fromCode(
                            Int.MAX_VALUE,
                            response.data?.error,
                            null,
                            NetworkErrorException(response.data?.error),
                        )
                    )
                }
            }

            is Resource.Status.Error -> {
                callback(null, status.error)
            }

            else -> {}
        }
    }

    /**
     * Like the other single-call methods below, this returns whatever Resource handleRequest
     * builds from the call, with no extra handling here.
     */
    suspend fun login(
        name: String,
        password: String?,
        eventId: Long,
        language: String
    ): Resource<User.UserJson?> =
        responseHandler.handleRequest { api.login(name, password, eventId, language) }

    suspend fun loginByBarcode(barcode: String, eventId: Long, language: String): Resource<User.UserJson?> =
        responseHandler.handleRequest { api.loginByBarcode(barcode, eventId, language) }

    suspend fun loginOTP(name: String, code: String, eventId: Long,
                         language: String): Resource<User.UserJson?> =
        responseHandler.handleRequest { api.loginOTP(name, code, eventId, language) }

    suspend fun resetPassword(email: String, event: Long): Resource<ResetPasswordResponse?> =
        responseHandler.handleRequest { api.resetPassword(email, event) }

    suspend fun checkUser(userId: Long, eventId: Long): Resource<ApiResponse?> =
        responseHandler.handleRequest { api.checkUser(userId, eventId) }

    suspend fun checkUserCredentials(eventId: Long, id: Long, token: String): Resource<ApiV2Response<CheckTokenResponseData>> =
        responseHandler.handleRequest { api.checkUserCredentialsV2(eventId, id, token) }

    suspend fun getString(): Resource<String?> = responseHandler.handleRequest { api.getString() }

    /**
     * A null notes value is sent as an empty string; the other rating fields are passed unchanged.
     */
    suspend fun rateMeeting(rating: UserMeetingRatingEntity): Resource<Unit> = responseHandler.handleRequest {
        api.rateMeetingCo(
                rating.meeting,
                rating.rate,
                rating.like,
                rating.notes.orEmpty(),
                rating.account,
            )
    }
}
