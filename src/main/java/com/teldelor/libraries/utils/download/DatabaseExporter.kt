/*
 * Uploads a zipped database file for an event as a multipart POST and reports the outcome as a
 * Boolean callback. exportDB builds a fresh Retrofit client with authentication and 60-second
 * timeouts. It then launches on the main dispatcher and sends the request on the IO dispatcher.
 * The decoded reply goes through ResponseHandler. The callback runs on the main thread and gets
 * true only when the handler reports success and the server's status field is true.
 */
package com.teldelor.libraries.utils.download

import android.util.Log
import com.teldelor.libraries.utils.extension.createMultipart
import com.teldelor.libraries.utils.networking.AuthInterceptor
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import java.io.File
import java.util.concurrent.TimeUnit

class DatabaseExporter(
    private val eventId: Long,
    private val apiUrl: String,
    private val base64: String?,
    private val dbZipFile: File
) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {
    companion object {
        /**
         * Both timeouts are in seconds, matching the TimeUnit.SECONDS passed to the builder.
         */
        private const val timeoutConnection = 60L
        private const val timeoutSocket = 60L
        private val TAG = DatabaseExporter::class.java.simpleName
    }


    /**
     * Gson decodes the server reply into this class, and its status field becomes the callback's
     * result on success.
     */
    data class StatusResponse(val status: Boolean)

    private interface ExportApi {
        /**
         * The event id goes both into the query string and into a form part, and every text part
         * is a text/plain body.
         */
        @Multipart
        @POST("app/database")
        suspend fun exportDB(
            @Query("event_id") event: Long,
            @Part("event_id") eventId: RequestBody,
            @Part("version") version: RequestBody,
            @Part("timestamp") timestamp: RequestBody,
            @Part("statkey") statkey: RequestBody,
            @Part("type") type: RequestBody,
            @Part db: MultipartBody.Part
        ): StatusResponse
    }

    private fun apiExport(
        apiUrl: String,
        b64Cred: String?
    ): ExportApi {

        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(b64Cred))
            .connectTimeout(timeoutConnection, TimeUnit.SECONDS)
            .readTimeout(timeoutSocket, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(ExportApi::class.java)
    }

    /**
     * Any value is sent as its toString text, so an eventId of 42 becomes the body "42".
     */
    private fun Any.toRequestBody(): RequestBody {
        return this.toString().toRequestBody("text/plain".toMediaType())
    }

    fun exportDB(newVersion: String, timeStamp: String, statKey: String, callback: (Boolean) -> Unit) {

        // A new client and Retrofit instance is built on every export.
        val exportApi = apiExport(apiUrl, base64)

        launch {

            val response = try { withContext(Dispatchers.IO) {
                exportApi.exportDB(
                    eventId,
                    eventId.toRequestBody(),
                    newVersion.toRequestBody(),
                    timeStamp.toRequestBody(),
                    statKey.toRequestBody(),
                    "android".toRequestBody(),
                    dbZipFile.createMultipart("db")
                )
            }
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled scope does not report a false
                // upload.
                if (e is CancellationException) throw e
                Log.e(TAG, "exportDB Error:", e)
                callback(false)
                return@launch
            }

            val handler = ResponseHandler()
            // The response has already arrived, so the lambda just hands it over for mapping to a
            // Resource.
            val result = handler.handleRequest {
                response
            }

            Log.d(TAG,"exportDB result.status: ${result.status}")

            var success = false
            // Loading, Error and a Success with null data or a false status all leave success as
            // false.
            when (val status = result.status) {
                is Resource.Status.Error -> {
                    Log.e(TAG, "exportDB Error:", status.error.exception)
                }
                Resource.Status.Loading -> {
                    Log.e(TAG, "exportDB Loading:")
                }
                Resource.Status.Success -> {
                    Log.d(TAG, "exportDB Success: ${result.data}")
                    success = result.data?.status ?: false
                }
            }
            callback(success)
        }
    }

}
