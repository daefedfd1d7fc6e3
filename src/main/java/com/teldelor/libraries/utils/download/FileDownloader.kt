/*
 * Downloads a file from a URL into a local file and resumes a partial copy by asking the server
 * for the bytes after its current length. downloadOrResume adds the Range header, awaits the
 * Retrofit response and passes it to handleDownloadResponse. That method returns a cold flow
 * which, when collected, parses Content-Range, appends to or overwrites the file, and copies the
 * body while emitting percent progress, then a finished or error state. The Retrofit service is
 * built once per instance on first use. Failures before a response arrives come back as a one-item
 * Error flow instead of being thrown.
 */
package com.teldelor.libraries.utils.download

import android.net.Uri
import android.util.Log
import com.teldelor.libraries.utils.extension.outputStreamAppend
import com.teldelor.libraries.utils.networking.HeaderInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.awaitResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class FileDownloader(private val url: String, private val base64Credentials: String? = null) {
    companion object {
        val TAG = FileDownloader::class.java.simpleName
    }

    private var destinationDirectory: File? = null
    private val uri: Uri by lazy {
        Uri.parse(url)
    }

    private val baseUrl: String by lazy {
        "${uri.scheme ?: "https"}://${uri.host}/"
    }

    private val uriPath: String by lazy {
        uri.path ?: ""
    }

    /**
     * Built lazily, so the client and interceptor are created on the first download, not in the
     * constructor.
     */
    private val service: DownloadApi by lazy {
        serviceBuilder().create(DownloadApi::class.java)
    }

    sealed class Progress {
        object None : Progress()
        data class ProgressDownload(val percent: Int) : Progress()
        data class DownloadFinished(val file: File) : Progress()
        data class Error(val exception: Throwable) : Progress()
    }

    /**
     * The caller's headers map is changed in place: a Range entry is added to it when resuming.
     */
    suspend fun downloadOrResume(destination: File, zipFile: File, headers: HashMap<String, String> = hashMapOf()): Flow<Progress> {
        this.destinationDirectory = destination
        // resume a partially downloaded file from its current length
        if (destination.exists() && zipFile.exists() && zipFile.length() > 0) {
            // For example, a 1000-byte partial file sends "bytes=1000-", asking for byte 1000
            // onward.
            headers["Range"] = "bytes=${zipFile.length()}-"
        }

        return try {
            // A non-2xx status does not throw here; handleDownloadResponse turns it into an Error.
            val response = service.downloadFile(url, headers).awaitResponse()
            handleDownloadResponse(response, zipFile)
        } catch (e: Exception) {
            flow { emit(Progress.Error(e)) }
        }
    }

    private fun handleDownloadResponse(response: Response<ResponseBody>, zipFileDestination: File): Flow<Progress> {
        return flow {
            if (response.isSuccessful) {
                val body = response.body()!!

                var start = 0L
                // contentLength() can be -1 when the length is unknown, and then no progress or
                // size check happens.
                var end = body.contentLength()
                var totalBytes = 0L
                val range = response.headers()["Content-Range"]
                // For example, "bytes 1000-4999/5000" gives start 1000, end 4999 and totalBytes
                // 5000, so progress counts the bytes already on disk.
                if (range != null && response.code() == 206) { //partial content
                    val pattern = Pattern.compile("bytes ([0-9]*)-([0-9]*)/([0-9]*)")
                    val matcher = pattern.matcher(range)
                    if (matcher.find()) {
                        start = matcher.group(1)?.toLong() ?: 0
                        end = matcher.group(2)?.toLong() ?: 0
                        totalBytes = matcher.group(3)?.toLong() ?: 0
                    } else {
                        // If the header does not match, start and totalBytes stay 0, so the file
                        // is overwritten and no progress is emitted.
                        end = 0
                    }
                } else {
                    // For a full response, any old partial file is removed and the body length
                    // becomes the total.
                    println("- new download")
                    totalBytes = end
                    if (zipFileDestination.exists()) {
                        zipFileDestination.delete()
                    }
                }
                Log.d(TAG, "Getting range from $start to $end of $totalBytes bytes")

                // Appends only when the server confirmed a nonzero start offset; otherwise the
                // file is truncated.
                val outputStream = if (start > 0) zipFileDestination.outputStreamAppend() else FileOutputStream(zipFileDestination)
                try {
                    response.body()?.source()?.use { input ->
                        outputStream.use { output ->
                            output.channel
                            val data = ByteArray(8192)
                            var length: Int
                            var current = start
                            while (input.read(data).also { length = it } != -1) {
                                output.write(data, 0, length)
                                current += length
                                if (totalBytes > 0) {
                                    // Multiplying before dividing keeps integer precision: 2500 of
                                    // 5000 bytes gives 50, and distinctUntilChanged drops repeats
                                    // of the same percent.
                                    val progress = (100 * current / totalBytes).toInt()
                                    emit(Progress.ProgressDownload(progress))
                                }
                            }
                            // A size mismatch emits Error instead of DownloadFinished.
                            if (totalBytes > 0 && current < totalBytes) {
                                emit(Progress.Error(IllegalStateException("missing bytes")))
                                // Returning skips DownloadFinished, and the written bytes stay on
                                // disk.
                                return@flow
                            } else if (totalBytes > 0 && current > totalBytes) {
                                emit(Progress.Error(IllegalStateException("too many bytes")))
                                return@flow
                            }
                        }
                    }
                    emit(Progress.DownloadFinished(zipFileDestination))
                } catch (fnf: FileNotFoundException) {
                    Log.e(TAG, "", fnf)
                    emit(Progress.Error(fnf))
                } catch (ex: IOException) {
                    Log.e(TAG, "", ex)
                    emit(Progress.Error(ex))
                }
            } else {
                emit(Progress.Error(HttpException(response)))
            }
        }.flowOn(Dispatchers.IO).distinctUntilChanged()
    }

    /**
     * Both timeouts are 90 seconds, and the Authorization header is added only when credentials
     * were given.
     */
    private fun serviceBuilder(): Retrofit {
        val okHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(90, TimeUnit.SECONDS)
            readTimeout(90, TimeUnit.SECONDS)
        }

        val headers: MutableMap<String, String> = mutableMapOf(
            "User-Agent" to "downloader",
        )

        if (base64Credentials != null) {
            headers["Authorization"] = "Basic ${base64Credentials}"
        }

        okHttpClient.addInterceptor(
            HeaderInterceptor(
                headers, mapOf(
                    "Connection" to "keep-alive",
                )
            )
        )

        return Retrofit.Builder()
            .client(okHttpClient.build())
            .baseUrl(baseUrl)
            .build()
    }

    interface DownloadApi {
        @GET
        @Streaming
        fun downloadFile(@Url url: String, @HeaderMap headers: Map<String, String>): Call<ResponseBody>
    }
}
