/*
 * Fetches a list of database archive descriptors from a server, picks the newest one that matches
 * the event and database version, then downloads and extracts that zip, reporting every stage
 * through one state flow. Construction calls start, which runs getDbInfo. Its success callback
 * stores the URL, timestamps and size, then calls downloadFile. When the download finishes,
 * downloadFile hands the file to extractDbFile, which cancels the download collector and collects
 * the extractor's progress instead. Both stages map their states into the shared Progress type
 * through the convert overloads, and downloadFile relies on start having set downloadUrl and
 * downloadFileSize first.
 */
package com.teldelor.libraries.utils.download

import android.util.Log
import com.teldelor.libraries.utils.networking.AuthInterceptor
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit

/**
 * The scope uses a SupervisorJob on Dispatchers.Main, so one failing child coroutine does not
 * cancel the others, and a launch without a dispatcher runs on the main thread.
 */
@Suppress("unused")
class DatabaseDownloader(
    private val eventId: Long,
    private val dbVersion: Int,
    private val apiUrl: String,
    private val directory: File,
    private val zipFileName: String,
    private val base64Credentials: String?,
) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {

    /**
     * Merges the downloader's and extractor's states into one type so observers read a single
     * stream. ProgressDownload and Unpacking both expose percent through ProgressPercent.
     */
    sealed class Progress {
        object None : Progress()
        data class ProgressDownload(override val percent: Int) : Progress(), ProgressPercent {
            constructor(state: FileDownloader.Progress.ProgressDownload) : this(state.percent)
        }

        data class Unpacking(override val percent: Int) : Progress(), ProgressPercent {
            constructor(state: ZipExtractor.Progress.Unpacking) : this(state.percent)
        }

        data class DownloadFinished(
            val file: File,
        ) : Progress()

        /**
         * DownloadError carries the error code from the descriptor request, while Error wraps any
         * exception from either stage or from a missing file source.
         */
        data class DownloadError(val errorCode: ErrorCodes) : Progress()
        data class Error(val exception: Throwable) : Progress()
        data class Finished(val file: File) : Progress()

        companion object {
            /**
             * Both when expressions have no else branch, so a new state in the source type must be
             * mapped here before this compiles.
             */
            fun convert(state: FileDownloader.Progress): Progress = when (state) {
                FileDownloader.Progress.None -> None
                is FileDownloader.Progress.Error -> Error(state.exception)
                is FileDownloader.Progress.ProgressDownload -> ProgressDownload(state)
                is FileDownloader.Progress.DownloadFinished -> DownloadFinished(state.file)
            }

            fun convert(state: ZipExtractor.Progress): Progress = when (state) {
                ZipExtractor.Progress.None -> None
                is ZipExtractor.Progress.Error -> Error(state.exception)
                is ZipExtractor.Progress.Unpacking -> Unpacking(state)
                is ZipExtractor.Progress.Finished -> Finished(state.file)
            }
        }
    }

    interface ProgressPercent { val percent: Int }

    /**
     * Starts at None. A StateFlow skips a value equal to the current one, so a repeated data class
     * state with the same percent is not emitted twice.
     */
    private val _downloadListener = MutableStateFlow<Progress>(Progress.None)
    val downloadListener: StateFlow<Progress> = _downloadListener.asStateFlow()

    /**
     * Set only by start's success callback when the URL is non-empty; otherwise both stay null.
     */
    var commonTimestamp: Long? = null
        private set
    var accountsTimestamp: Long? = null
        private set

    /**
     * These hold the collectors of the two stages. downloadJob is replaced on each downloadFile
     * call and cleared by extractDbFile.
     */
    private var downloadJob: Job? = null
    private var zipExtractJob: Job? = null

    /**
     * Empty until start receives a descriptor. fileSuffix is appended to the zip name, so "db"
     * gives "db.zip" by default and "db<millis>.zip" after a failed delete.
     */
    private var downloadUrl: String = ""
    private var fileSuffix: String = ""
    internal var downloadFileSize: Long = 0L

    /**
     * The descriptor request therefore starts as soon as the object is constructed.
     */
    init { start() }

    override fun toString(): String {
        return "DatabaseDownloader(eventId=$eventId, apiUrl='$apiUrl', directory=$directory, zipFileName='$zipFileName')"
    }

    /**
     * Returns null when delete succeeds. If delete returns false or throws an IOException, returns
     * the current time in milliseconds, used as a new file-name suffix.
     */
    private suspend fun deleteFile(file: File): String? = withContext(Dispatchers.IO) {
        try {
            if (file.delete()) null else System.currentTimeMillis().toString()
        } catch (_: IOException) {
            Log.e(TAG, "throw on delete file")
            System.currentTimeMillis().toString()
        }
    }

    /**
     * Cancels the previous collector so that only one download publishes states. The new job is
     * assigned inside the launched coroutine, so the cancel stops that inner collector, not the
     * outer launch.
     */
    internal fun downloadFile() {
        downloadJob?.cancel()

        launch(Dispatchers.IO) {
            // The name is rebuilt from fileSuffix on each call, so a retry after a suffix change
            // writes a new file.
            val file = File(directory, "$zipFileName$fileSuffix.zip")
            val downloader = FileDownloader(downloadUrl, base64Credentials)

            // launchIn makes the collector a child of this launch, so cancelling the launch also
            // ends the collection.
            downloadJob = downloader
                .downloadOrResume(directory, file)
                .onEach {
                    Log.d(TAG, "downloadFile## downloadOrResume info: $it")
                    when (it) {
                        is FileDownloader.Progress.Error -> {
                            val ex = it.exception
                            // HTTP 416 on resume means the stored partial zip no longer fits the
                            // requested range. The file is deleted and the download starts over.
                            // If delete failed, the returned millisecond suffix gives the retry a
                            // new file name, so it does not resume the same partial file.
                            if (ex is HttpException && ex.code() == 416) {
                                // удаляем битый zip и пробуем заново
                                val newSuffix = deleteFile(file)
                                if (newSuffix != null) fileSuffix = newSuffix
                                downloadFile()
                            } else {
                                // Any error other than a 416 is published once, with no retry.
                                _downloadListener.value = Progress.convert(it)
                            }
                        }
                        is FileDownloader.Progress.DownloadFinished -> {
                            // Published before extraction starts, so that it never overwrites the
                            // extractor's states. extractDbFile cancels downloadJob, which is the
                            // collector running this block.
                            _downloadListener.value = Progress.convert(it)
                            extractDbFile(it.file, downloadFileSize)
                        }
                        else -> _downloadListener.value = Progress.convert(it)
                    }
                }
                .launchIn(this@launch)
        }
    }

    /**
     * Cancels both collectors first, so neither a download nor an earlier extraction keeps
     * publishing over the new extraction's states.
     */
    internal fun extractDbFile(file: File, fileSize: Long) {
        Log.d(TAG, "extractDbFile# zipFile: ${file.name}, fileSize: $fileSize")
        downloadJob?.cancel()
        downloadJob = null
        zipExtractJob?.cancel()

        launch(Dispatchers.IO) {
            zipExtractJob = ZipExtractor
                .extract(file, fileSize, directory)
                .onEach {
                    Log.d(TAG, "extractDbFile# extract state: $it")
                    _downloadListener.value = Progress.convert(it)
                    // On Finished the zip is deleted, and deleteFile's result is ignored here.
                    // Cancelling the launching coroutine then ends this collector, which is its
                    // child.
                    if (it is ZipExtractor.Progress.Finished) {
                        deleteFile(file)
                        this@launch.cancel()
                    }
                }
                .launchIn(this@launch)
        }
    }

    /**
     * Runs on the main dispatcher. getDbInfo moves only the request to IO, so both callbacks, and
     * the field writes inside them, run on the main thread.
     */
    private fun start() {
        launch {
            getDbInfo(
                apiUrl,
                base64Credentials,
                eventId,
                dbVersion,
                { url, ver, common, accounts, fileSize ->
                    if (url.isNotEmpty()) {
                        commonTimestamp = common
                        accountsTimestamp = accounts
                        downloadUrl = url
                        downloadFileSize = fileSize
                        downloadFile()
                    } else {
                        // An empty URL is what getDbInfo passes when descriptors arrived but none
                        // matched.
                        _downloadListener.value = Progress.Error(NoSuchElementException("No information about file source"))
                    }
                },
                {
                    _downloadListener.value = it
                }
            )
        }
    }

    @Suppress("SameParameterValue")
    private data class DatabaseFile(
        @SerializedName("version") val versionJson: String? = null,
        @SerializedName("timestamp") val timestampText: String? = null,
        @SerializedName("url") val url: String? = null
    ) {
        @Transient var version: Version? = null
            private set

        /**
         * Must run before version is read, or version stays null. A bad encoding, malformed JSON
         * or an OutOfMemoryError leaves version null, and runCatching also absorbs exceptions from
         * URLDecoder.
         */
        fun parse(gson: Gson) {
            version = versionJson?.let {
                runCatching {
                    val decoded = URLDecoder.decode(it, "UTF-8")
                    try {
                        gson.fromJson<Version>(decoded, object : TypeToken<Version>() {}.type)
                    } catch (_: Exception) {
                        null
                    } catch (_: OutOfMemoryError) {
                        null
                    }
                }.getOrNull()
            }
        }

        @delegate:Transient
        val timestamp: Pair<Long, Long?>? by lazy {
            // For example, "123,456" gives (123, 456), "123" gives (123, null), and "abc,456"
            // gives null because the first item must parse.
            val items = timestampText?.split(",") ?: return@lazy null
            val common = items.firstOrNull()?.toLongOrNull() ?: return@lazy null
            val accounts = items.getOrNull(1)?.toLongOrNull()
            common to accounts
        }

        @delegate:Transient
        val timeCommon: Long by lazy { timestamp?.first ?: 0L }
        @delegate:Transient
        val timeAccounts: Long by lazy { timestamp?.second ?: 0L }
    }

    /**
     * Decoded from the URL-encoded version field. Its event and db must equal the downloader's
     * eventId and dbVersion to be selected.
     */
    data class Version(
        @SerializedName("counter") val counter: Long,
        @SerializedName("event") val event: Long,
        @SerializedName("size") val fileSize: Long,
        @SerializedName("db") val dbVersion: Int,
    )

    private interface DownloadApi {
        /**
         * Only event_id is passed by getDbInfo, so type and statkey always use these defaults.
         */
        @GET("app/database")
        suspend fun getDBList(
            @Query("event_id") event: Long,
            @Query("type") app: String = "android",
            @Query("statkey") statkey: String = "STATKEY_PLACEHOLDER",
        ): List<DatabaseFile>
    }

    companion object {
        internal val TAG = DatabaseDownloader::class.java.simpleName
        /**
         * Both values are in seconds, as applied in apiDownload.
         */
        private const val timeoutSocket = 60L
        private const val timeoutConnection = 60L

        /**
         * Builds a new client and Retrofit instance on each call. Retrofit rejects a base URL that
         * does not end with "/".
         */
        private fun apiDownload(apiUrl: String, b64Cred: String?): DownloadApi {
            val client = OkHttpClient.Builder()
                .addInterceptor(AuthInterceptor(b64Cred))
                .connectTimeout(timeoutConnection, TimeUnit.SECONDS)
                .readTimeout(timeoutSocket, TimeUnit.SECONDS)
                .build()

            return Retrofit.Builder()
                .client(client)
                .baseUrl(apiUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DownloadApi::class.java)
        }

        /**
         * finish receives the url, counter, common timestamp, accounts timestamp and file size in
         * that order. callback receives a failure Progress. A Loading status does nothing.
         */
        suspend fun getDbInfo(
            apiUrl: String,
            base64: String?,
            eventId: Long,
            dbVersion: Int,
            finish: (String, Long, Long, Long, Long) -> Unit,
            callback: (Progress) -> Unit,
        ) {
            val api = apiDownload(apiUrl, base64)
            val handler = ResponseHandler()
            val result: Resource<List<DatabaseFile>> = withContext(Dispatchers.IO) {
                handler.handleRequest { api.getDBList(eventId) }
            }

            when (val s = result.status) {
                is Resource.Status.Error -> {
                    Log.e(TAG, "start# error", s.error.exception)
                    callback.invoke(Progress.DownloadError(s.error))
                }
                Resource.Status.Loading -> Unit
                Resource.Status.Success -> {
                    // парсим JSON с версией в кастомном поле
                    val gson: Gson = GsonBuilder().setLenient().create()
                    Log.d(TAG, "start# result: $s")

                    var handled = false
                    // Every descriptor is parsed before filtering, because the filter reads
                    // version.
                    result.data?.forEach { it.parse(gson) }

                    // Keeps descriptors whose counter is positive, whose event and db match, and
                    // whose timestamps are both positive. It then takes the maximum by common,
                    // then accounts, then counter. For example, (100, 5) against (100, 7) picks
                    // the second, because 7 > 5.
                    val latest = result.data
                        ?.filter { dbFile ->
                            val DbVersion = dbFile.version
                            DbVersion != null &&
                                    DbVersion.counter > 0 &&
                                    DbVersion.event == eventId &&
                                    DbVersion.dbVersion == dbVersion &&
                                    dbFile.timeCommon > 0 &&
                                    dbFile.timeAccounts > 0
                        }
                        ?.maxWithOrNull(
                            compareBy<DatabaseFile> { it.timeCommon }
                                .thenBy { it.timeAccounts }
                                .thenBy { it.version?.counter }
                        )

                    when {
                        // Data that is present with no match gives an empty URL, which start
                        // reports as Error. Null data leaves handled false.
                        latest == null && result.data != null -> { finish("", 0L, 0L, 0L, 0L); handled = true }
                        latest != null -> {
                            val version = latest.version
                            // A selected descriptor without a url leaves handled false, so the
                            // error below is reported.
                            if (latest.url != null && version != null) {
                                Log.d(TAG, "to download zip info: $latest")
                                finish(latest.url, version.counter, latest.timeCommon, latest.timeAccounts, version.fileSize)
                                handled = true
                            }
                        }
                    }

                    // Reached when data is null or the chosen descriptor lacks a url or version.
                    if (!handled) {
                        Log.e(TAG, "No information about file source")
                        callback.invoke(Progress.Error(NoSuchElementException("No information about file source")))
                    }
                }
            }
        }
    }
}
