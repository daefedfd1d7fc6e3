/*
 * Builds the app's Retrofit clients and the three endpoint interfaces that are called through
 * them. When the companion object is first used, its two init blocks run in order. The first makes
 * the event and user identity interceptors from the event and user that AppDelegate holds at that
 * moment. The second makes one auth interceptor and three services from it: apiSimple adds only
 * User-Agent and auth, apiServiceAuthorized adds the event and user interceptors as well, and
 * apiService adds the event interceptor and uses a dash-naming Gson. The two update functions push
 * later login or event changes into the interceptor instances these clients hold.
 */
package com.teldelor.demo.tools.request

import androidx.annotation.Keep
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.benefits.BenefitsWrap
import com.teldelor.demo.deeplinks.DeepLinkActivationInfo
import com.teldelor.demo.matching.model.BMEntityResponse
import com.teldelor.demo.messages.ChatRemoveResponse
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.models.badge.UserBadgeDescription
import com.teldelor.demo.models.calendar.ExportEventsToGoogleCalendarResponse
import com.teldelor.demo.models.calendar.SetGoogleCalendarTokenResponse
import com.teldelor.demo.models.menu.pojo.MenuItemBasePojo
import com.teldelor.demo.recommendations.RecommendationsContainer
import com.teldelor.demo.tools.db.pojo.AccountPojo
import com.teldelor.demo.tools.json.serializer.CryptedStringEmailDeserializer
import com.teldelor.demo.tools.json.serializer.CryptedStringFaxDeserializer
import com.teldelor.demo.tools.json.serializer.CryptedStringPhoneDeserializer
import com.teldelor.demo.tools.json.serializer.CryptedStringWebDeserializer
import com.teldelor.demo.tools.json.serializer.MenuInfoSerializer
import com.teldelor.demo.tools.json.serializer.ZoneIdSerializer
import com.teldelor.demo.tools.json.serializer.ZoneOffsetSerializer
import com.teldelor.demo.tools.json.serializer.ZonedDateTimeSerializer
import com.teldelor.demo.tools.request.networking.response.ResetPasswordResponse
import com.teldelor.demo.tools.request.response.AddSessionToBasketResponse
import com.teldelor.demo.tools.request.response.AppVersions
import com.teldelor.demo.tools.request.response.BasketResponse
import com.teldelor.demo.tools.request.response.SessionBasketListResponse
import com.teldelor.demo.tools.request.response.UpdateImageResponse
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.teldelor.libraries.utils.networking.ApiResponse
import com.teldelor.libraries.utils.networking.ApiV2Response
import com.teldelor.libraries.utils.networking.AuthInterceptor
import com.teldelor.libraries.utils.networking.CheckTokenResponseData
import com.teldelor.libraries.utils.networking.CryptedString
import com.teldelor.libraries.utils.networking.EventIdentifyInterceptor
import com.teldelor.libraries.utils.networking.StatusResponse
import com.teldelor.libraries.utils.networking.UserIdentifyInterceptor
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

@Keep
class ApiRequest {

    /**
     * Holds the body of the push-token call; success stays null when the JSON has no such key.
     */
    class Success(val success: Int?)


    /**
     * Reached through retrofitSimple, whose client adds only User-Agent and auth headers. Calls
     * that need a user or event therefore pass id, token or event id themselves as fields or query
     * parameters.
     */
    @Keep
    interface ApiSimple {

        /**
         * The language defaults to "en" unless the caller passes one.
         */
        @GET("/app/getexhibitions")
        suspend fun getEventsList(
            @Query("app_id") appId: Int,
            @Query("lang") language: String = "en"
        ): Event.EventWrap

        /**
         * Same path as getEventsList, with an added event_id query that narrows the result to one
         * event.
         */
        @GET("/app/getexhibitions")
        suspend fun getEventsSingleList(
            @Query("app_id") appId: Int,
            @Query("event_id") event: Long,
            @Query("lang") language: String = "en"
        ): Event.EventWrap

        @FormUrlEncoded
        @POST(value = "/oauth/authorize")
        suspend fun login(
            @Field("username") username: String,
            @Field("password") password: String?,
            @Field("eid") event: Long,
            @Field("lang") language: String,
            @Field("redirect_uri") redirect: String = "token",
            @Field("android") android: String = "true",
            @Field("response_type") response: String = "code"
        ): User.UserJson

        /**
         * Badge login sends the scanned barcode under event_id rather than eid, and it sends no
         * response_type.
         */
        @FormUrlEncoded
        @POST(value = "/oauth/loginBadge")
        suspend fun loginByBarcode(
            @Field("barcode") barcode: String,
            @Field("event_id") event: Long,
            @Field("lang") language: String,
            @Field("redirect_uri") redirect: String = "token",
            @Field("android") android: String = "true"
        ): User.UserJson

        /**
         * Same endpoint and fixed fields as login, but an OTP code goes in place of the password.
         */
        @FormUrlEncoded
        @POST(value = "/oauth/authorize")
        suspend fun loginOTP(
            @Field("username") username: String,
            @Field("otp_code") code: String,
            @Field("eid") event: Long,
            @Field("lang") language: String,
            @Field("redirect_uri") redirect: String = "token",
            @Field("android") android: String = "true",
            @Field("response_type") response: String = "code"
        ): User.UserJson


        /**
         * An empty relative path resolves to the base URL itself.
         */
        @GET("")
        suspend fun getString(): String

        /**
         * A path without a leading slash is resolved under the base URL's path, while a leading
         * slash replaces it. With a base path of /v1/, this call goes to /v1/app/settings but
         * getEventsList goes to /app/getexhibitions.
         */
        @GET("app/settings")
        suspend fun appVersion(
            @Query("app_id") appId: Int
        ): AppVersions

        @GET("/api/account/check")
        suspend fun checkUser(
            @Query("id") userId: Long,
            @Query("event_id") eventId: Long
        ): ApiResponse

        /**
         * Same path as checkUser, but it also sends the token and is parsed into the typed
         * ApiV2Response wrapper.
         */
        @GET("/api/account/check")
        suspend fun checkUserCredentials(
            @Query("event_id") eventId: Long,
            @Query("id") id: Long,
            @Query("token") token: String
        ): ApiV2Response<CheckTokenResponseData>

        /**
         * Same parameters and result type as checkUserCredentials, but it goes to the v2
         * checkToken path.
         */
        @GET("api/v2/account/checkToken")
        suspend fun checkUserCredentialsV2(
            @Query("event_id") eventId: Long,
            @Query("id") id: Long,
            @Query("token") token: String
        ): ApiV2Response<CheckTokenResponseData>

        @FormUrlEncoded
        @POST("/api/account/restore")
        suspend fun resetPassword(
            @Field("email") email: String,
            @Field("event_id") event: Long
        ): ResetPasswordResponse

        /**
         * The id, token and event defaults are read from AppDelegate on each call, so they reflect
         * the user who is logged in when the call is made. With no current event, event_id is sent
         * as 0. A null member leaves out account_id.
         */
        @FormUrlEncoded
        @POST("api/meeting/rating")
        suspend fun rateMeetingCo(
            @Field("meeting_id") meeting: Long,
            @Field("rate") rate: Int,
            @Field("rate_bt") like: Int,
            @Field("note") note: String,
            @Field("account_id") member: Long? = null,
            @Field("id") id: Long = AppDelegate.instance.userId,
            @Field("token") token: String = AppDelegate.instance.userToken,
            @Field("event_id") event: Long = AppDelegate.instance.event?.id ?: 0
        )

    }

    /**
     * Created from retrofitAuthorized, whose client adds the auth, event and user interceptors, so
     * this call passes no id or token of its own.
     */
    @Keep
    interface ApiServiceAuthorized {
        /**
         * platform is always "android" unless the caller overrides it.
         */
        @FormUrlEncoded
        @POST("api/account/setPushToken")
        suspend fun setPushToken(
            @Field("push_token") token: String,
            @Field("platform") platform: String = "android"
        ): Success
    }

    /**
     * Created through buildRetrofit with the auth and event interceptors but without the user
     * interceptor. Its default Gson maps Kotlin field names to lower-case dashed keys, so
     * accountId is read and written as "account-id" unless a field says otherwise, and it writes
     * nulls into request bodies.
     */
    @Keep
    interface ApiService {

        /**
         * getPersonById uses the same path; the two differ only in which query key they send.
         */
        @GET("/api/account/getByBarcode")
        suspend fun getPersonByBarcode(
            @Query("barcode") barcode: String
        ): AccountPojo

        @GET("/api/account/getByBarcode")
        suspend fun getPersonById(
            @Query("account_id") account: Long
        ): AccountPojo

        @GET("/api/getAccountObject")
        suspend fun currentUserAccount(): AccountPojo

        /**
         * Unlike most ApiService calls, this one sends the user id and token in the form itself.
         */
        @FormUrlEncoded
        @POST("api/account/update")
        suspend fun updateAccountData(
            @Field("id") id: Long,
            @Field("token") token: String,
            @Field("type") type: String,
            @Field("data") data: String
        )

        /**
         * Same path as updateAccountData, sent as multipart. id, token and type are sent as text
         * parts, and the file part carries its own name and media type.
         */
        @Multipart
        @POST("api/account/update")
        suspend fun uploadImage(
            @Part("id") id: RequestBody,
            @Part("token") token: RequestBody,
            @Part("type") type: RequestBody,
            @Part file: MultipartBody.Part
        ): UpdateImageResponse

        /**
         * Overloaded with the next method; Kotlin picks the version by argument type, so a Long
         * sends notification_id and a String sends uuid.
         */
        @GET("app/notifications/setread")
        suspend fun setNotificationReaded(
            @Query("notification_id") id: Long
        ): ApiResponse

        @GET("app/notifications/setread")
        suspend fun setNotificationReaded(
            @Query("uuid") uuid: String
        ): ApiResponse

        /**
         * A POST form on the same path as the GET overloads, with explicit user, token and event
         * fields. The all flag goes over the wire as "true" or "false".
         */
        @FormUrlEncoded
        @POST("app/notifications/setread")
        suspend fun setNotificationRead(
            @Field("notification_id") notification: Int,
            @Field("all") all: Boolean,
            @Field("id") user: Long,
            @Field("token") token: String,
            @Field("event_id") event: Long
        ): ApiResponse

        @GET("/api/account/bmlist")
        suspend fun bmListEntityForPerson(): BMEntityResponse

        /**
         * Relative path, so it is resolved under the base URL's path.
         */
        @GET("addBmRelevant")
        suspend fun matchingRelevant(
            @Query("action") isRelevant: Int,
            @Query("accountId") account: Long
        )

        @GET("/getdigitalbadge")
        suspend fun getDigitalBadge(
            @Query("id") userId: Long,
            @Query("event_id") eventId: Long,
            @Query("token") token: String
        ): List<UserBadgeDescription>

        /**
         * All the favorite calls below go to the one TAG_PROFILE_APP endpoint. Each set or clear
         * action is told apart only by which flag query key it sends, and that key's default value
         * is "true".
         */
        @GET(TAG_PROFILE_APP)
        suspend fun contentFavoriteSet(
            @Query("file_id") id: Long,
            @Query("file_type") fileType: String,
            @Query("add_briefcase") add_connection: String = "true"
        )

        @GET(TAG_PROFILE_APP)
        suspend fun contentFavoriteClear(
            @Query("file_id") id: Long,
            @Query("file_type") fileType: String,
            @Query("del_from_briefcase") delete_connection: String = "true"
        )

        @GET(TAG_PROFILE_APP)
        suspend fun personFavoriteSet(
            @Query("connection_user_id") account: Long,
            @Query("add_connection") add_connection: String = "true"
        )

        /**
         * The clear call sends to_account_id, while personFavoriteSet sends connection_user_id.
         */
        @GET(TAG_PROFILE_APP)
        suspend fun personFavoriteClear(
            @Query("to_account_id") account: Long,
            @Query("delete_connection") delete_connection: String = "true"
        )

        @GET(TAG_PROFILE_APP)
        suspend fun sessionFavoriteSet(
            @Query("offline_event_id") id: Long,
            @Query("add_account_event") add_connection: String = "true"
        )

        @GET(TAG_PROFILE_APP)
        suspend fun sessionFavoriteClear(
            @Query("offline_event_id") id: Long,
            @Query("delete_account_event") delete_connection: String = "true"
        )

        @GET(TAG_PROFILE_APP)
        suspend fun productFavoriteSet(
            @Query("product_id") id: Long,
            @Query("add_to_favorite_product") add_connection: String = "true"
        )

        @GET(TAG_PROFILE_APP)
        suspend fun productFavoriteClear(
            @Query("product_id") id: Long,
            @Query("del_from_favorite_product") delete_connection: String = "true"
        )

        /**
         * One call covers both directions, because the Boolean is sent as "true" or "false" in
         * favorite_brand.
         */
        @GET(TAG_PROFILE_APP)
        suspend fun brandConnection(
            @Query("brand_id") brand: Long,
            @Query("favorite_brand") connection: Boolean
        )

        /**
         * Same endpoint, with the getlc flag asking for the lead-capture permission.
         */
        @GET(TAG_PROFILE_APP)
        suspend fun getLeadCapturePermission(
            @Query("exhibitor_id") exhibitorId: Long,
            @Query("getlc") getlc: String = "true"
        ): Boolean

        /**
         * Sends no user or token fields and depends on the interceptors on the ApiService client.
         */
        @FormUrlEncoded
        @POST("api/session/rating")
        suspend fun storeRating(
            @Field("session_id") sessionId: Long,
            @Field("rate") rate: Int,
            @Field("note") note: String
        )

        @GET("scheduleexport")
        suspend fun downloadSchedule(): StatusResponse

        /**
         * exportScannedMe uses sendscans, while the next two share sendexport and differ only in
         * their default type value.
         */
        @GET("sendscans")
        suspend fun exportScannedMe(@Query("type") type: String = "scanned_me")

        @GET("sendexport")
        suspend fun exportScans(@Query("type") type: String = "scanned_i")

        @GET("sendexport")
        suspend fun exportAllScans(@Query("type") type: String = "scans")

        @GET("api/session/basket/list")
        suspend fun getSessionBasketList(@Query("account_id")accountId: Long): SessionBasketListResponse

        @FormUrlEncoded
        @POST("api/session/basket/add")
        suspend fun addSessionToBasket(@Field("session_id")session: Long): AddSessionToBasketResponse

        @FormUrlEncoded
        @POST("api/session/basket/delete")
        suspend fun deleteSessionBasket(@Field("session_id") session: Long): BasketResponse

        /**
         * Sends the event id and token in the form.
         */
        @FormUrlEncoded
        @POST("api/link")
        suspend fun deeplinkActivation(
            @Field("event_id") eventId: Long,
            @Field("token") token: String,
            @Field("type") type: String
        ): DeepLinkActivationInfo

        @GET("api/account/messages/remove")
        suspend fun deleteChat(@Query("account_id")account: Long): ChatRemoveResponse

        /**
         * The JsonObject is written as built, so the dash naming policy does not change its keys.
         */
        @POST("api/v1/profile/cancelRegistration")
        suspend fun cancelRegistrationForEvent(@Body password: JsonObject)

        @POST("api/v1/profile/deleteAccount")
        suspend fun deleteAccount(@Body password: JsonObject)

        @GET("api/account/recommendations")
        suspend fun recommendations(): RecommendationsContainer

        @GET("api/user/getBenefits")
        suspend fun getBenefits(): BenefitsWrap

        @POST("api/v1/profile/setGoogleCalendarAuthToken")
        suspend fun setGoogleCalendarAuthToken(@Body token: JsonObject): SetGoogleCalendarTokenResponse

        /**
         * The Outlook calls reuse the response types named for Google Calendar.
         */
        @POST("api/v1/profile/setOutlookCalendarAuthToken")
        suspend fun setOutlookCalendarAuthToken(@Body token: JsonObject): SetGoogleCalendarTokenResponse

        @POST("api/v1/profile/exportEventsToGoogleCalendar")
        suspend fun exportEventsToGoogleCalendar(@Body calendarId: JsonObject): ExportEventsToGoogleCalendarResponse

        @POST("api/v1/profile/exportEventsToOutlookCalendar")
        suspend fun exportEventsToOutlookCalendar(@Body calendarInfo: JsonObject): ExportEventsToGoogleCalendarResponse
    }

    companion object {
        const val METHOD_GET_BADGE = "getbadge"
        private const val TAG = "ApiRequest"
        /**
         * The same MIME string as JSON below. toMediaTypeOrNull gives null only for a string it
         * cannot parse.
         */
        val CONTENT_TYPE_JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        private val MEDIA_TYPE_PNG = "image/png".toMediaTypeOrNull()
        private val MEDIA_TYPE_JPEG = "image/jpeg".toMediaTypeOrNull()
        /**
         * A single instance is shared by the authorized client and the ApiService client, so
         * updateEventInterceptor affects both.
         */
        private val eventInterceptor: EventIdentifyInterceptor
        /**
         * Added only to the authorized client, not to apiService or apiSimple.
         */
        private val userInterceptor: UserIdentifyInterceptor

        private val chuckerInterceptor: ChuckerInterceptor

        private val clientSimple: OkHttpClient
        const val TAG_REQUEST_LOGIN = "login"

        const val PARAMETER_ID = "id"

        const val TAG_PROFILE_APP = "profileappnew"

        val retrofitSimple: Retrofit
        val apiSimple: ApiSimple

        /**
         * Without the JvmName, the property getter and the explicit function below would both
         * compile to getRetrofitAuthorized() and clash on the JVM.
         */
        @get:JvmName("retrofitAuthorizedValue")
        val retrofitAuthorized: Retrofit
        // Callers read it in both forms, as a property and as a Java-style getter.
        fun getRetrofitAuthorized() = retrofitAuthorized
        val apiServiceAuthorized: ApiServiceAuthorized

        val apiService: ApiService

        /**
         * The arguments go as (token, accountId), while the constructor in init takes (accountId,
         * token). A null user passes null for both.
         */
        fun updateUserInterceptor(user: User?) {
            userInterceptor.updateUser(user?.token, user?.accountId)
        }

        /**
         * Passes the event's id and placeId, or nulls when event is null.
         */
        fun updateEventInterceptor(event: Event?) {
            eventInterceptor.updateEvent(event?.id, event?.placeId)
        }

        /**
         * Its parameters shadow the companion fields of the same names. The second init block
         * passes those same shared instances in.
         */
        private fun buildRetrofitAuthorized(
            authInterceptor: AuthInterceptor,
            eventInterceptor: EventIdentifyInterceptor,
            userInterceptor: UserIdentifyInterceptor
        ): Retrofit {
            // Application interceptors run in the order they are added: auth, then event, then
            // user. The network interceptor runs after OkHttp adds its own default User-Agent, so
            // header() replaces that default on every request that goes over the wire.
            // AppDelegate.userAgent is read for each request.
            val clientAuthorized: OkHttpClient.Builder = OkHttpClient.Builder()
                .addNetworkInterceptor(Interceptor {
                    it.proceed(
                        it
                            .request()
                            .newBuilder()
                            .header("User-Agent", AppDelegate.userAgent)
                            .build()
                    )
                })
                .addInterceptor(authInterceptor)
                .addInterceptor(eventInterceptor)
                .addInterceptor(userInterceptor)
                .connectTimeout(timeoutConnection.toLong(), TimeUnit.SECONDS)
                .readTimeout(timeoutSocket.toLong(), TimeUnit.SECONDS)
            // This Gson has no field naming policy and no serializeNulls, so field names map as
            // written and nulls are left out, unlike the default in buildRetrofit.
            return Retrofit.Builder()
                .client(clientAuthorized.build())
                .baseUrl(AppDelegate.instance.commonSettings.apiUrl)
                .addConverterFactory(
                    GsonConverterFactory.create(GsonBuilder()
                        .registerTypeAdapter(Boolean::class.javaPrimitiveType!!, BooleanSerializer())
                        .registerTypeAdapter(ZoneOffset::class.java, ZoneOffsetSerializer())
                        .registerTypeAdapter(ZoneId::class.java, ZoneIdSerializer())
                        .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer())
                        .registerTypeAdapter(
                            CryptedString.Phone::class.java,
                            CryptedStringPhoneDeserializer()
                        )
                        .registerTypeAdapter(
                            CryptedString.Fax::class.java,
                            CryptedStringFaxDeserializer()
                        )
                        .registerTypeAdapter(
                            CryptedString.Email::class.java,
                            CryptedStringEmailDeserializer()
                        )
                        .registerTypeAdapter(
                            CryptedString.Web::class.java,
                            CryptedStringWebDeserializer()
                        )
                        .create()
                    )
                )
                .build()
        }

        /**
         * Public builder for any base URL. A non-null gson replaces the whole default below,
         * including its type adapters. readTimeOutSecond sets both the connect and read timeouts:
         * 30 gives 30 s for each, and null gives 240 s for each.
         */
        fun buildRetrofit(
            apiUrl: String,
            authInterceptor: AuthInterceptor,
            eventInterceptor: EventIdentifyInterceptor?,
            userAgent: String,
            gson: Gson?=null,
            readTimeOutSecond:Long?=null
        ): Retrofit {
            // The User-Agent comes from the parameter here rather than from AppDelegate, so it is
            // fixed when the client is built.
            val client = OkHttpClient.Builder()
                .addNetworkInterceptor(Interceptor {
                    val request = it.request()

                    val reqNew = request.newBuilder()
                        .header("User-Agent", userAgent)
                        .build()

                    it.proceed(reqNew)
                })
                .addInterceptor(authInterceptor)
                .apply {
                    // The event interceptor is optional, and no user interceptor is ever added by
                    // this builder.
                    if (eventInterceptor != null) {
                        addInterceptor(eventInterceptor)
                    }
                }
                .connectTimeout(readTimeOutSecond?:timeoutConnection.toLong(), TimeUnit.SECONDS)
                .readTimeout(readTimeOutSecond?:timeoutSocket.toLong(), TimeUnit.SECONDS)
                .build()

            // The default Gson has the same adapters as the authorized one, plus
            // LOWER_CASE_WITH_DASHES naming and serializeNulls, so a null field is written as JSON
            // null.
            return Retrofit.Builder()
                .client(client)
                .baseUrl(apiUrl)
                .addConverterFactory(
                    GsonConverterFactory.create(gson?:GsonBuilder()
                        .registerTypeAdapter(Boolean::class.javaPrimitiveType!!, BooleanSerializer())
                        .registerTypeAdapter(ZoneOffset::class.java, ZoneOffsetSerializer())
                        .registerTypeAdapter(ZoneId::class.java, ZoneIdSerializer())
                        .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer())
                        .registerTypeAdapter(
                            CryptedString.Phone::class.java,
                            CryptedStringPhoneDeserializer()
                        )
                        .registerTypeAdapter(
                            CryptedString.Fax::class.java,
                            CryptedStringFaxDeserializer()
                        )
                        .registerTypeAdapter(
                            CryptedString.Email::class.java,
                            CryptedStringEmailDeserializer()
                        )
                        .registerTypeAdapter(
                            CryptedString.Web::class.java,
                            CryptedStringWebDeserializer()
                        )
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES)
                        .serializeNulls()
                        .create())
                )
                .build()
        }

        /**
         * The same media type as CONTENT_TYPE_JSON.
         */
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

        /**
         * Both values are in seconds: 240 s is four minutes for the read and for the connect.
         */
        const val timeoutSocket = 240
        const val timeoutConnection = 240

        /**
         * Runs before the second init block, which needs eventInterceptor and userInterceptor to
         * be assigned already. AppDelegate's instance, event and user are read once here, at first
         * use of the companion.
         */
        init {
            eventInterceptor = EventIdentifyInterceptor(AppDelegate.instance.event?.id)
            userInterceptor = UserIdentifyInterceptor(
                AppDelegate.instance.user?.accountId,
                AppDelegate.instance.user?.token
            )
            // The collector's second argument turns on Chucker's notification, and recorded calls
            // are kept for one hour. alwaysReadResponseBody makes Chucker read bodies even when
            // the caller does not.
            chuckerInterceptor = ChuckerInterceptor.Builder(EPApplication.epApp)
                    .collector(
                        ChuckerCollector(
                            EPApplication.epApp,
                            true,
                            RetentionManager.Period.ONE_HOUR
                        )
                    )
                    .alwaysReadResponseBody(true)
                    .build()
        }

        /**
         * A null serverCredentials gives the auth interceptor null credentials rather than
         * failing.
         */
        init {
            // one auth interceptor is shared by all clients built here
            val authInterceptor = AuthInterceptor(
                AppDelegate.instance.commonSettings.serverCredentials?.base64Credentials
            )

            // The simple client uses the same User-Agent network interceptor and 240 s timeouts,
            // but has no event or user interceptor.
            clientSimple = OkHttpClient.Builder().apply {
                addNetworkInterceptor(Interceptor {
                    val request = it.request()

                    val reqNew = request.newBuilder()
                        .header("User-Agent", AppDelegate.userAgent)
                        .build()


                    it.proceed(reqNew)
                })
                addInterceptor(authInterceptor)
                connectTimeout(timeoutConnection.toLong(), TimeUnit.SECONDS)
                readTimeout(timeoutSocket.toLong(), TimeUnit.SECONDS)
            }
                .build()

            // Only this Gson registers MenuInfoSerializer for MenuItemBasePojo, so menu items must
            // be loaded through apiSimple to use it.
            retrofitSimple = Retrofit.Builder()
                .client(clientSimple)
                .baseUrl(AppDelegate.instance.commonSettings.apiUrl)
                .addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder()
                            .registerTypeAdapter(MenuItemBasePojo::class.java, MenuInfoSerializer())
                        .registerTypeAdapter(Boolean::class.javaPrimitiveType!!, BooleanSerializer())
                        .registerTypeAdapter(ZoneOffset::class.java, ZoneOffsetSerializer())
                        .registerTypeAdapter(ZoneId::class.java, ZoneIdSerializer())
                        .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer())
                        .registerTypeAdapter(
                            CryptedString.Phone::class.java,
                            CryptedStringPhoneDeserializer()
                        )
                        .registerTypeAdapter(
                            CryptedString.Fax::class.java,
                            CryptedStringFaxDeserializer()
                        )
                        .registerTypeAdapter(
                            CryptedString.Email::class.java,
                            CryptedStringEmailDeserializer()
                        )
                        .registerTypeAdapter(
                            CryptedString.Web::class.java,
                            CryptedStringWebDeserializer()
                        )
                        .create()
                ))
                .build()

            // Retrofit generates the implementation from the annotations on ApiSimple.
            apiSimple = retrofitSimple.create(ApiSimple::class.java)

            // Given the same authInterceptor as the simple client, plus the event and user
            // interceptors from the first init block.
            retrofitAuthorized =
                buildRetrofitAuthorized(
                    authInterceptor,
                    eventInterceptor,
                    userInterceptor
                )
            apiServiceAuthorized = retrofitAuthorized.create(ApiServiceAuthorized::class.java)

            // No gson or timeout is passed, so this service gets the dash-naming default Gson and
            // 240 s timeouts.
            apiService =
                buildRetrofit(
                    AppDelegate.instance.commonSettings.apiUrl,
                    authInterceptor,
                    eventInterceptor,
                    AppDelegate.userAgent,
                ).create(ApiService::class.java)
        }
    }
}
