/*
 * Wraps a Retrofit ApiService so that each suspend method makes exactly one endpoint call inside
 * ResponseHandler.handleRequest and returns the handler's Resource wrapper instead of a raw
 * response. A repository gets its service in one of three ways: passed in directly, built for one
 * event by apiForEvent, or taken from the shared apiAuthorizedRepository in the companion.
 * apiForEvent reads URL and credential state from AppDelegate and a context from EPApplication
 * when it runs, so both must hold usable values by then. PersonRequest lets callers choose a
 * person lookup by barcode or by account id and run it against any repository.
 */
package com.teldelor.demo.tools.request.networking

import androidx.annotation.Keep
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.db.pojo.AccountPojo
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.teldelor.libraries.utils.networking.AuthInterceptor
import com.teldelor.libraries.utils.networking.AuthInterceptorNewFront
import com.teldelor.libraries.utils.networking.EventIdentifyInterceptor
import com.teldelor.libraries.utils.networking.NetworkConnectionInterceptor
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Both parameters have defaults, so the no-argument form uses the shared ApiRequest.apiService and
 * gives each repository its own new ResponseHandler.
 */
class ApiServiceRepository(
        private val api: ApiRequest.ApiService = ApiRequest.apiService,
        private val responseHandler: ResponseHandler = ResponseHandler()) {

    @Keep
    sealed class PersonRequest {
        abstract suspend fun action(repository: ApiServiceRepository): Resource<AccountPojo>
        abstract val data: String

        class ByCode(val code: String): PersonRequest() {
            override val data = code
            override suspend fun action(repository: ApiServiceRepository) = repository.personByBarcode(code)
        }
        class ByAccountId(val id: Long): PersonRequest() {
            /**
             * The id is exposed in decimal form, for example ByAccountId(42).data is "42", so both
             * kinds of request present their key as a String.
             */
            override val data = id.toString()
            override suspend fun action(repository: ApiServiceRepository) = repository.personById(id)
        }
    }

	/**
	 * Both secondary constructors build a new OkHttpClient and Retrofit service on every call. The
	 * single-argument form uses the non-new-front settings, and either form throws
	 * IllegalArgumentException when the selected base URL is null or empty.
	 */
	constructor(eventId: Long): this(apiForEvent(eventId))
	constructor(eventId: Long, isNewFront: Boolean): this(apiForEvent(eventId, isNewFront))

    /**
     * Each method below forwards its arguments to the ApiService method of the same or a similar
     * name. The result type is whatever handleRequest returns for that call.
     */
    suspend fun currentUserAccount() = responseHandler.handleRequest {
        api.currentUserAccount()
    }

    suspend fun personByBarcode(code: String) = responseHandler.handleRequest {
        api.getPersonByBarcode(code)
    }

    suspend fun personById(id: Long) = responseHandler.handleRequest {
        api.getPersonById(id)
    }

    suspend fun getSessionBasketList(accountId: Long) = responseHandler.handleRequest {
        api.getSessionBasketList(accountId)
    }

    suspend fun addSessionToBasket(sessionId: Long) = responseHandler.handleRequest {
        api.addSessionToBasket(sessionId)
    }

    suspend fun deleteSessionBasket(sessionId: Long) = responseHandler.handleRequest {
        api.deleteSessionBasket(sessionId)
    }

    suspend fun exportScans() = responseHandler.handleRequest {
        api.exportScans()
    }

    suspend fun exportScannedMe() = responseHandler.handleRequest {
        api.exportScannedMe()
    }

    suspend fun downloadSchedule() = responseHandler.handleRequest {
        api.downloadSchedule()
    }

    suspend fun recommendations() = responseHandler.handleRequest {
        api.recommendations()
    }

    suspend fun setOutlookCalendarAuthToken(token: JsonObject) = responseHandler.handleRequest {
        api.setOutlookCalendarAuthToken(token)
    }

    suspend fun setGoogleCalendarAuthToken(token: JsonObject) = responseHandler.handleRequest {
        api.setGoogleCalendarAuthToken(token)
    }

    suspend fun exportEventsToOutlookCalendar(calendarInfo: JsonObject) = responseHandler.handleRequest {
        api.exportEventsToOutlookCalendar(calendarInfo)
    }

    suspend fun exportEventsToGoogleCalendar(calendarId: JsonObject) = responseHandler.handleRequest {
        api.exportEventsToGoogleCalendar(calendarId)
    }

    suspend fun exportAllScans() = responseHandler.handleRequest {
        api.exportAllScans()
    }

    suspend fun sessionFavoriteSet(id: Long) = responseHandler.handleRequest {
        api.sessionFavoriteSet(id)
    }

    suspend fun sessionFavoriteClear(id: Long) = responseHandler.handleRequest {
        api.sessionFavoriteClear(id)
    }

    suspend fun personFavoriteClear(account: Long) = responseHandler.handleRequest {
        api.personFavoriteClear(account)
    }

    suspend fun personFavoriteSet(account: Long) = responseHandler.handleRequest {
        api.personFavoriteSet(account)
    }

    suspend fun productFavoriteClear(account: Long) = responseHandler.handleRequest {
        api.productFavoriteClear(account)
    }

    /**
     * The argument order differs from the service call: all moves to second position. It defaults
     * to true unless the caller passes false.
     */
    suspend fun notificationAsRead(lastId: Int, user: Long, token: String, event: Long, all: Boolean = true) = responseHandler.handleRequest {
        api.setNotificationRead(lastId, all, user, token, event)
    }

    suspend fun productFavoriteSet(account: Long) = responseHandler.handleRequest {
        api.productFavoriteSet(account)
    }

    suspend fun brandConnection(brand: Long,  connection: Boolean) = responseHandler.handleRequest {
        api.brandConnection(brand, connection)
    }

    suspend fun deleteChat(account: Long) = responseHandler.handleRequest {
        api.deleteChat(account)
    }

    suspend fun deeplinkActivation(event: Long, token: String, type: String) = responseHandler.handleRequest {
        api.deeplinkActivation(event, token, type)
    }

    /**
     * The service takes relevance as a number, so confirmed = true is sent as isRelevant = 1 and
     * false as 0. Named arguments keep this independent of the service's parameter order.
     */
    suspend fun matchingRelevant(account: Long, confirmed: Boolean) = responseHandler.handleRequest {
        api.matchingRelevant(isRelevant = if(confirmed) 1 else 0, account = account)
    }

    /**
     * A rating that has not been set is sent as 0 and missing notes as an empty string, so the
     * service call never receives null for either.
     */
    suspend fun storeRating(rating: UserSessionRatingEntity) = responseHandler.handleRequest {
        api.storeRating(rating.session, rating.rating ?: 0, rating.notes.orEmpty())
    }

    suspend fun notificationReaded(id: Long) = responseHandler.handleRequest {
        api.setNotificationReaded(id)
    }

    /**
     * This overload marks a notification by its String uuid, while the one above uses the numeric
     * id.
     */
    suspend fun notificationReaded(uuid: String) = responseHandler.handleRequest {
        api.setNotificationReaded(uuid)
    }

    suspend fun updateAccountData(id: Long, token: String, type: String, data: String) = responseHandler.handleRequest {
        api.updateAccountData(id, token, type, data)
    }

    /**
     * The caller must already have wrapped the text fields as RequestBody and the file as a
     * MultipartBody.Part. This method only forwards them.
     */
    suspend fun uploadImage(
        id: RequestBody,
        token: RequestBody,
        type: RequestBody,
        file: MultipartBody.Part
    ) = responseHandler.handleRequest {
        api.uploadImage(id, token, type, file)
    }

    suspend fun contentFavoriteSet(id: Long, fileType: String) = responseHandler.handleRequest {
        api.contentFavoriteSet(id, fileType)
    }

    suspend fun contentFavoriteClear(id: Long, fileType: String) = responseHandler.handleRequest {
        api.contentFavoriteClear(id, fileType)
    }

    suspend fun cancelRegistrationForEvent(password: JsonObject) = responseHandler.handleRequest {
        api.cancelRegistrationForEvent(password)
    }

    suspend fun deleteAccount(password: JsonObject) = responseHandler.handleRequest {
        api.deleteAccount(password)
    }

    suspend fun bmListEntity() = responseHandler.handleRequest {
        api.bmListEntityForPerson()
    }

    suspend fun leadCapture(id: Long) = responseHandler.handleRequest {
        api.getLeadCapturePermission(id)
    }

    suspend fun getDigitalBadge(userId: Long, eventId: Long, token: String) = responseHandler.handleRequest {
        api.getDigitalBadge(userId, eventId, token)
    }

    suspend fun getBenefits() = responseHandler.handleRequest {
        api.getBenefits()
    }

    companion object {

        /**
         * Builds a separate client and service for one event. The isNewFront flag selects both the
         * auth scheme and the base URL, and both are read from AppDelegate when this runs, not on
         * each request.
         */
        fun apiForEvent(eventId: Long, isNewFront: Boolean = false): ApiRequest.ApiService {
            // Every request sent through this client is tagged with this eventId. The second
            // argument to updateEvent is passed as null.
            val eventInterceptor = EventIdentifyInterceptor().apply { updateEvent(eventId, null) }
            val context = EPApplication.epApp
            // The built interceptor is not attached to the client
            ChuckerInterceptor.Builder(context)
                    .collector(ChuckerCollector(context, true, RetentionManager.Period.ONE_HOUR))
                    .alwaysReadResponseBody(true)
                    .build()
            // A new-front client authenticates with the user's token. Otherwise it uses base64
            // server credentials, and that value is null when commonSettings has no
            // serverCredentials.
            val authInterceptor = if(isNewFront) {
                AuthInterceptorNewFront(AppDelegate.getInstance().userToken)
            } else {
                AuthInterceptor(AppDelegate.getInstance().commonSettings.serverCredentials?.base64Credentials)
            }

            // OkHttp runs application interceptors in the order they are added, so auth is applied
            // first, then event identification, then the connectivity check. Connect and read
            // timeouts are both 240 seconds, and the write timeout is left at the OkHttp default.
            val okHttpBuilder = OkHttpClient.Builder()
                    .addNetworkInterceptor(object : Interceptor {
                        override fun intercept(chain: Interceptor.Chain): Response =
                                chain.proceed(chain.request())
                    })
                    .addInterceptor(authInterceptor)
                    .addInterceptor(eventInterceptor)
                    .addInterceptor(NetworkConnectionInterceptor(context))
                    .connectTimeout(240, TimeUnit.SECONDS)
                    .readTimeout(240, TimeUnit.SECONDS)

            // A new-front client uses the current event's webUrl, and that value is null when no
            // event is set. Otherwise the client uses the common apiUrl.
            val baseUrl = if(isNewFront) {
                AppDelegate.getInstance().event?.webUrl
            } else {
                AppDelegate.getInstance().commonSettings.apiUrl
            }

            // The URL is checked here so that a missing URL fails with this message before
            // Retrofit is built.
            if(baseUrl.isNullOrEmpty()) {
                throw IllegalArgumentException("Bad front url")
            }
            // Retrofit uses the first converter factory that accepts a type, so responses are
            // parsed by the Gson instance that has BooleanSerializer registered for Boolean.
            return Retrofit.Builder()
                    .client(okHttpBuilder.build())
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                            .registerTypeAdapter(Boolean::class.java, BooleanSerializer())
                            .create()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiRequest.ApiService::class.java)
        }

        /**
         * Created once, when the companion object is first initialized, from
         * ApiRequest.retrofitAuthorized. The JvmName is needed because the property's default
         * getter would have the same JVM signature as getApiAuthorizedRepository below, and the
         * two would clash.
         */
        @get:JvmName("apiAuthorizedRepositoryValue")
        val apiAuthorizedRepository =
        	ApiServiceRepository(ApiRequest.retrofitAuthorized.create(ApiRequest.ApiService::class.java))

        // Callers read it in both forms, as a property and as a Java-style getter.
        fun getApiAuthorizedRepository() = apiAuthorizedRepository
    }
}
