/*
 * Builds one Retrofit client over OkHttp and exposes suspend wrappers for the front API's filter,
 * upload, form, country, rating and resend endpoints. The init block runs first and fixes the
 * wiring: it sets timeouts, optionally adds a Chucker interceptor, builds a Gson with custom
 * adapters, and then creates the single Api proxy. Each public method switches to Dispatchers.IO
 * and passes its Api call to the shared ResponseHandler, which wraps the result in a Resource.
 * getFilter also maps a FilterType to one of several typed endpoints that all post to the same
 * path.
 */
package com.teldelor.demo.tools.request.frontapi

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.teldelor.demo.customForms.model.CustomFormResponse
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.filterable.manager.FilterRequestDataModel
import com.teldelor.demo.filterable.manager.FilterType
import com.teldelor.demo.tools.json.serializer.ZoneIdSerializer
import com.teldelor.demo.tools.json.serializer.ZoneOffsetSerializer
import com.teldelor.demo.tools.json.serializer.ZonedDateTimeSerializer
import com.teldelor.demo.tools.request.frontapi.model.ResendRequestModel
import com.teldelor.demo.tools.request.frontapi.model.ResendResponseModel
import com.teldelor.libraries.utils.json.BooleanInt
import com.teldelor.libraries.utils.json.BooleanIntSerializer
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.teldelor.libraries.utils.networking.ProgressRequestBody
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import java.io.File
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

/**
 * apiUrl becomes the Retrofit base URL, so it must be an absolute URL that Retrofit accepts,
 * ending in a slash. When context is null, no traffic-inspection interceptor is installed.
 */
class FrontApiManager(apiUrl: String, context: Context? = null) {

    companion object {
        /**
         * The header names are const because annotation arguments in Api must be compile-time
         * constants.
         */
        private const val UserAgent = "User-Agent"
        private const val AuthToken = "x-auth-token"
        /**
         * Both timeouts are in seconds and are turned into Long values in init, giving 240 s to
         * connect and 240 s per read.
         */
        private const val timeoutSocket = 240
        private const val timeoutConnection = 240
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val MEDIA_TYPE_PNG = "image/png".toMediaType()
        private val MEDIA_TYPE_JPEG = "image/jpeg".toMediaType()
    }

    /**
     * Retrofit generates the implementation at runtime. Each suspend method performs one HTTP call
     * and returns the Gson-decoded body. A non-2xx response makes the suspend call throw instead
     * of returning.
     */
    interface Api {

        @Headers("Content-Type: application/json")
        @POST("api/v1/search/filters")
        suspend fun <T : FilterDataModel> filters(
            @Header(AuthToken) token: String,
            @Header(UserAgent) userAgent: String,
            @Body data: FilterRequestDataModel
        ): FrontApiResponse<T>

        /**
         * This and the following typed variants all hit the same filters path with the x-lang
         * header. Only the declared return type differs, and Gson uses it to decide which
         * FilterDataModel subclass to build.
         */
        @Headers("Content-Type: application/json")
        @POST("api/v1/search/filters")
        suspend fun productFilters(
            @Header(AuthToken) token: String,
            @Header(UserAgent) userAgent: String,
            @Header("x-lang") lang: String,
            @Body data: FilterRequestDataModel
        ): FrontApiResponse<FilterDataModel.Product>

        @Headers("Content-Type: application/json")
        @POST("api/v1/search/filters")
        suspend fun exhibitorFilters(
            @Header(AuthToken) token: String,
            @Header(UserAgent) userAgent: String,
            @Header("x-lang") lang: String,
            @Body data: FilterRequestDataModel
        ): FrontApiResponse<FilterDataModel.Exhibitor>

        @Headers("Content-Type: application/json")
        @POST("api/v1/search/filters")
        suspend fun buyerFilters(
            @Header(AuthToken) token: String,
            @Header(UserAgent) userAgent: String,
            @Header("x-lang") lang: String,
            @Body data: FilterRequestDataModel
        ): FrontApiResponse<FilterDataModel.Buyer>

        @Headers("Content-Type: application/json")
        @POST("api/v1/search/filters")
        suspend fun delegateFilters(
            @Header(AuthToken) token: String,
            @Header(UserAgent) userAgent: String,
            @Header("x-lang") lang: String,
            @Body data: FilterRequestDataModel
        ): FrontApiResponse<FilterDataModel.Delegate>

        @Headers("Content-Type: application/json")
        @POST("api/v1/search/filters")
        suspend fun sessionFilters(
            @Header(AuthToken) token: String,
            @Header(UserAgent) userAgent: String,
            @Header("x-lang") lang: String,
            @Body data: FilterRequestDataModel
        ): FrontApiResponse<FilterDataModel.Session>

        @Headers("Content-Type: application/json")
        @POST("api/v1/search/filters")
        suspend fun speakerFilters(
            @Header(AuthToken) token: String,
            @Header(UserAgent) userAgent: String,
            @Header("x-lang") lang: String,
            @Body data: FilterRequestDataModel
        ): FrontApiResponse<FilterDataModel.Speaker>

        @Headers("Content-Type: application/json")
        @POST("api/v1/search/filters")
        suspend fun exhibitorEventsFilters(
            @Header(AuthToken) token: String,
            @Header(UserAgent) userAgent: String,
            @Header("x-lang") lang: String,
            @Body data: FilterRequestDataModel
        ): FrontApiResponse<FilterDataModel.ExhibitorEvent>

        @Headers("Content-Type: application/json")
        @POST("api/v1/search/filters")
        suspend fun brandFilters(
            @Header(AuthToken) token: String,
            @Header(UserAgent) userAgent: String,
            @Header("x-lang") lang: String,
            @Body data: FilterRequestDataModel
        ): FrontApiResponse<FilterDataModel.Brand>

        /**
         * The three parts must match the names the server expects. A null name part is left out of
         * the multipart body.
         */
        @Multipart
        @POST("api/v1/upload/file")
        suspend fun uploadFile(
            @Header(AuthToken) token: String,
            @Header(UserAgent) userAgent: String,
            @Part file: MultipartBody.Part,
            @Part name: MultipartBody.Part?,
            @Part returnId: MultipartBody.Part
        ): FrontApiResponse<SendFileDescriptionList>

        @GET("api/v1/profile/getLeadQuestionsForm")
        suspend fun getLeadQuestionsForm(
            @Header(AuthToken) token: String,
            @Header(UserAgent) userAgent: String
        ): FrontApiResponse<CustomFormResponse>

        @GET("api/v1/profile/getMeetingRatingForm")
        suspend fun getMeetingRatingForm(
            @Header(AuthToken) token: String,
            @Header(UserAgent) userAgent: String,
        ): FrontApiResponse<CustomFormResponse>

        /**
         * Needs no auth token and sends no body, only the user agent.
         */
        @POST("api/v1/dict/countries")
        suspend fun getCountries(
            @Header(UserAgent) userAgent: String,
        ): FrontApiResponse<CountriesResponse>

        @Headers("Content-Type: application/json")
        @POST("api/v1/profile/rateAppointment")
        suspend fun rateAppointment(
            @Header(AuthToken) token: String,
            @Header(UserAgent) userAgent: String,
            @Body data: MeetingRateRequestModel
        ): FrontApiResponse<String?>

        /**
         * Unauthenticated, so no token header is sent. The language header and request model
         * select what the server resends.
         */
        @Headers("Content-Type: application/json")
        @POST("api/v1/resend")
        suspend fun resend(
            @Header("x-lang") lang: String,
            @Header(UserAgent) userAgent: String,
            @Body data: ResendRequestModel
        ): FrontApiResponse<ResendResponseModel>
    }

    /**
     * Assigned exactly once in init. Every wrapper goes through this proxy.
     */
    private val api: Api
    /**
     * Shared by all wrappers, so every endpoint gets the same Resource wrapping and error
     * handling.
     */
    private val responseHandler = ResponseHandler()

    init {
        val client = OkHttpClient.Builder()
            .connectTimeout(timeoutConnection.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeoutSocket.toLong(), TimeUnit.SECONDS)
        // Inspection only runs with a Context. It records calls, shows a notification and keeps
        // entries for one hour. alwaysReadResponseBody records bodies even when the app does not
        // read them.
        context?.also {
            client.addInterceptor(ChuckerInterceptor.Builder(it)
                .collector(ChuckerCollector(
                    context = it,
                    showNotification = true,
                    retentionPeriod = RetentionManager.Period.ONE_HOUR
                ))
                .alwaysReadResponseBody(true)
                .build()
            )
        }


        // These adapters apply to every request and response body, covering Boolean, BooleanInt
        // and the java.time zone and date types.
        val gson = GsonBuilder()
            .registerTypeAdapter(Boolean::class.java, BooleanSerializer())
            .registerTypeAdapter(ZoneOffset::class.java, ZoneOffsetSerializer())
            .registerTypeAdapter(ZoneId::class.java, ZoneIdSerializer())
            .registerTypeAdapter(BooleanInt::class.java, BooleanIntSerializer())
            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer())
            .create()
        // The client is built here, after the optional interceptor has been added, so the
        // interceptor is included. The Gson converter handles both request @Body objects and
        // responses.
        val retrofit: Retrofit = Retrofit.Builder()
            .client(client.build())
            .baseUrl(apiUrl)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        api = retrofit.create(Api::class.java)
    }

    /**
     * Picks the endpoint whose return type matches the filter type, always sending
     * FilterRequestDataModel(type) with the original type. For example, Ondemand goes to
     * sessionFilters and is parsed as Session data, while ExhibitorEventsOndemand goes to
     * exhibitorEventsFilters. Any type not listed makes the method return null without a network
     * call.
     */
    suspend fun getFilter(token: String, userAgent: String, type: FilterType, lang: String): Resource<out FrontApiResponse<out FilterDataModel>>? {
        return withContext(Dispatchers.IO) {
            // The branches build suspend lambdas instead of calling the API directly. This gives
            // every branch one function type, and the call then runs inside handleRequest, which
            // can catch its failure.
            val request = when (type) {
                FilterType.Products -> suspend { api.productFilters(token, userAgent, lang, FilterRequestDataModel(type)) }
                FilterType.Exhibitors -> suspend { api.exhibitorFilters(token, userAgent, lang, FilterRequestDataModel(type)) }
                FilterType.Buyers -> suspend { api.buyerFilters(token, userAgent, lang, FilterRequestDataModel(type)) }
                FilterType.Delegates -> suspend { api.delegateFilters(token, userAgent, lang, FilterRequestDataModel(type)) }
                FilterType.Sessions -> suspend { api.sessionFilters(token, userAgent, lang, FilterRequestDataModel(type)) }
                FilterType.ExhibitorEvents -> suspend { api.exhibitorEventsFilters(token, userAgent, lang, FilterRequestDataModel(type)) }
                FilterType.Speakers -> suspend { api.speakerFilters(token, userAgent, lang, FilterRequestDataModel(type)) }
                FilterType.Ondemand -> suspend { api.sessionFilters(token, userAgent, lang, FilterRequestDataModel(type)) }
                FilterType.ExhibitorEventsOndemand -> suspend { api.exhibitorEventsFilters(token, userAgent, lang, FilterRequestDataModel(type)) }
                FilterType.Brands -> suspend { api.brandFilters(token, userAgent, lang, FilterRequestDataModel(type)) }
                else -> null
            } ?: return@withContext null
            // Invokes the chosen lambda only here, so the network call happens on the IO
            // dispatcher under the handler.
            responseHandler.handleRequest {
                request()
            }
        }
    }

    /**
     * Sends the file as multipart under the part names file, name and return_id. returnId defaults
     * to "0", and the name part is skipped when name is null. The callback is handed to
     * ProgressRequestBody so it can report progress while the body is written. The parts are built
     * on the caller's thread, and the file is only read when the request body is written on the IO
     * dispatcher.
     */
    suspend fun uploadFile(
        token: String,
        userAgent: String,
        file: File,
        mediaType: MediaType,
        name: String? = null,
        returnId: String = "0",
        callback: (Long, Long) -> Unit
    ): Resource<FrontApiResponse<SendFileDescriptionList>> {
        val requestBody = ProgressRequestBody(file.asRequestBody(mediaType), callback)
        // The file's own name is the filename sent in the part header, and the body is the
        // progress-reporting wrapper.
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // Stays null when no name is given, which makes Retrofit omit that part.
        val partName = name?.let { MultipartBody.Part.createFormData("name", it) }
        val partReturnId = MultipartBody.Part.createFormData("return_id", returnId)
        return withContext(Dispatchers.IO) {
            responseHandler.handleRequest {
                api.uploadFile(token, userAgent, part, partName, partReturnId)
            }
        }
    }

    /**
     * Authenticated GET, dispatched on IO and wrapped by the shared handler like the other
     * wrappers.
     */
    suspend fun getLeadQuestionsForm(
        token: String,
        userAgent: String
    ): Resource<FrontApiResponse<CustomFormResponse>> {
        return withContext(Dispatchers.IO) {
            responseHandler.handleRequest {
                api.getLeadQuestionsForm(token, userAgent)
            }
        }
    }

    /**
     * Calls the meeting-rating form endpoint and returns the same CustomFormResponse shape as the
     * lead-questions form.
     */
    suspend fun getMeetingsForm(
        token: String,
        userAgent: String
    ): Resource<FrontApiResponse<CustomFormResponse>> {
        return withContext(Dispatchers.IO) {
            responseHandler.handleRequest {
                api.getMeetingRatingForm(token, userAgent)
            }
        }
    }

    /**
     * Only the user agent is needed; no token is sent.
     */
    suspend fun getCountries(
        userAgent: String
    ): Resource<FrontApiResponse<CountriesResponse>> {
        return withContext(Dispatchers.IO) {
            responseHandler.handleRequest {
                api.getCountries(userAgent)
            }
        }
    }

    /**
     * data is serialized by the shared Gson. The response body is declared as a nullable String,
     * so callers must handle a null payload inside a successful response.
     */
    suspend fun rateAppointment(
        token: String,
        userAgent: String,
        data: MeetingRateRequestModel
    ): Resource<FrontApiResponse<String?>> {
        return withContext(Dispatchers.IO) {
            responseHandler.handleRequest {
                api.rateAppointment(token, userAgent, data)
            }
        }
    }

    /**
     * Maps to the unauthenticated resend endpoint, with lang sent as the x-lang header.
     */
    suspend fun resendActivationLink(
        lang: String,
        userAgent: String,
        data: ResendRequestModel
    ): Resource<FrontApiResponse<ResendResponseModel>> {
        return withContext(Dispatchers.IO) {
            responseHandler.handleRequest {
                api.resend(lang, userAgent, data)
            }
        }
    }
}
