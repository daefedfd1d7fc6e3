/*
 * Bridges app content entities and the Android DownloadManager through one shared instance.
 * startDownload builds an enqueue request from a content model and reports the new download ID to
 * a callback on the main thread. The two updateItemStatus overloads and updateItemsStatus read
 * DownloadManager rows and turn status and reason codes into a DownloadState plus string resource
 * IDs via the matching updateDownloadStatus overload. cancelDownload removes a download, and a
 * MediatorLiveData relays download maps from whichever LiveData sources callers attach.
 */
package com.teldelor.demo.content

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import com.teldelor.demo.tools.db.entity.helpers.ContentDetailInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.libraries.utils.extension.map
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Only reachable through the companion's instance, so every caller shares one scope, one
 * DownloadManager handle and one MediatorLiveData.
 */
class DownloadRepository private constructor() : CoroutineScope {

    /**
     * Main-dispatcher scope, so code launched here starts on the main thread and blocking
     * DownloadManager work has to be moved off it with withContext.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Logs any exception it receives with TAG and the coroutine context; it is added to each
     * withContext call below.
     */
    val exceptionHandler = CoroutineExceptionHandler { context, exception ->
        Log.e(TAG, "context: $context", exception)
    }

    /**
     * Looked up once when the singleton is built, so EPApplication.epApp must already exist when
     * the companion is first used; a null result turns every later DownloadManager call into a
     * no-op returning null.
     */
    var downloadManager = EPApplication.epApp.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
    /**
     * Holds the latest map pushed by any source attached through addDataSource.
     */
    private val mediatorData: MediatorLiveData<Map<Long, Boolean>> = MediatorLiveData()

    /**
     * Launch calls in this class start in the Main scope above.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * @see DownloadManager
     */
    private fun updateDownloadStatus(entity: UserMeetingMediaEntity, status: Int, reason: Int) {
        // Defaults that remain when no branch sets a value, for example the reason text after a
        // successful download or an unlisted error code.
        var statusTextId = R.string.download_status_unknown
        var reasonTextId = R.string.download_fail_reason_unknown
        when (status) {
            // FAILED with ERROR_INSUFFICIENT_SPACE gives FailDownload, download_status_failed,
            // download_fail_reason_insufficient_space, and a downloadId of -1.
            DownloadManager.STATUS_FAILED -> {
                entity.downloadProgressState = DownloadState.FailDownload
                when (reason) {
                    DownloadManager.ERROR_CANNOT_RESUME ->
                        reasonTextId = R.string.download_fail_reason_cannot_resume
                    DownloadManager.ERROR_DEVICE_NOT_FOUND ->
                        reasonTextId = R.string.download_fail_reason_device_not_found
                    DownloadManager.ERROR_FILE_ALREADY_EXISTS ->
                        reasonTextId = R.string.download_fail_reason_file_already_exists
                    DownloadManager.ERROR_FILE_ERROR ->
                        reasonTextId = R.string.download_fail_reason_file_error
                    DownloadManager.ERROR_HTTP_DATA_ERROR ->
                        reasonTextId = R.string.download_fail_reason_http_data_error
                    DownloadManager.ERROR_INSUFFICIENT_SPACE ->
                        reasonTextId = R.string.download_fail_reason_insufficient_space
                    DownloadManager.ERROR_TOO_MANY_REDIRECTS ->
                        reasonTextId = R.string.download_fail_reason_many_redirects
                    DownloadManager.ERROR_UNHANDLED_HTTP_CODE ->
                        reasonTextId = R.string.download_fail_reason_unhandled_http_code
                }
                statusTextId = R.string.download_status_failed
                // The -1 marks the entity as having no active download; cancelDownload skips
                // negative IDs and updateItemsStatus only handles IDs above zero.
                entity.downloadId = -1
            }
            // A paused download still counts as InProgress; only the reason text shows why it is
            // waiting.
            DownloadManager.STATUS_PAUSED -> {
                statusTextId = R.string.download_status_paused
                when (reason) {
                    DownloadManager.PAUSED_QUEUED_FOR_WIFI ->
                        reasonTextId = R.string.download_fail_reason_queued_for_wifi
                    DownloadManager.PAUSED_WAITING_TO_RETRY ->
                        reasonTextId = R.string.download_fail_reason_waiting_for_retry
                    DownloadManager.PAUSED_WAITING_FOR_NETWORK ->
                        reasonTextId = R.string.download_fail_reason_waiting_for_network
                }
                entity.downloadProgressState = DownloadState.InProgress
            }
            DownloadManager.STATUS_PENDING ->  {
                statusTextId = R.string.download_status_pending
                entity.downloadProgressState = DownloadState.InProgress
            }
            DownloadManager.STATUS_RUNNING -> {
                statusTextId = R.string.download_status_running
                entity.downloadProgressState = DownloadState.InProgress
            }
            DownloadManager.STATUS_SUCCESSFUL -> {
                statusTextId = R.string.download_status_successful
                entity.downloadProgressState = DownloadState.SuccessDownload
            }
            else -> entity.downloadProgressState = DownloadState.NoDownload

        }
        entity.statusTextId = statusTextId
        entity.reasonTextId = reasonTextId
    }

    /**
     * Same mapping as the UserMeetingMediaEntity overload, applied to a ContentEntity; keep both
     * in step when codes or strings change.
     */
    private fun updateDownloadStatus(entity: ContentEntity, status: Int, reason: Int) {
        var statusTextId = R.string.download_status_unknown
        var reasonTextId = R.string.download_fail_reason_unknown
        when (status) {
            DownloadManager.STATUS_FAILED -> {
                entity.downloadProgressState = DownloadState.FailDownload
                when (reason) {
                    DownloadManager.ERROR_CANNOT_RESUME ->
                        reasonTextId = R.string.download_fail_reason_cannot_resume
                    DownloadManager.ERROR_DEVICE_NOT_FOUND ->
                        reasonTextId = R.string.download_fail_reason_device_not_found
                    DownloadManager.ERROR_FILE_ALREADY_EXISTS ->
                        reasonTextId = R.string.download_fail_reason_file_already_exists
                    DownloadManager.ERROR_FILE_ERROR ->
                        reasonTextId = R.string.download_fail_reason_file_error
                    DownloadManager.ERROR_HTTP_DATA_ERROR ->
                        reasonTextId = R.string.download_fail_reason_http_data_error
                    DownloadManager.ERROR_INSUFFICIENT_SPACE ->
                        reasonTextId = R.string.download_fail_reason_insufficient_space
                    DownloadManager.ERROR_TOO_MANY_REDIRECTS ->
                        reasonTextId = R.string.download_fail_reason_many_redirects
                    DownloadManager.ERROR_UNHANDLED_HTTP_CODE ->
                        reasonTextId = R.string.download_fail_reason_unhandled_http_code
                }
                statusTextId = R.string.download_status_failed
                // Cleared here so a failed item is not treated as an active download later on.
                entity.downloadId = -1
            }
            DownloadManager.STATUS_PAUSED -> {
                statusTextId = R.string.download_status_paused
                when (reason) {
                    DownloadManager.PAUSED_QUEUED_FOR_WIFI ->
                        reasonTextId = R.string.download_fail_reason_queued_for_wifi
                    DownloadManager.PAUSED_WAITING_TO_RETRY ->
                        reasonTextId = R.string.download_fail_reason_waiting_for_retry
                    DownloadManager.PAUSED_WAITING_FOR_NETWORK ->
                        reasonTextId = R.string.download_fail_reason_waiting_for_network
                }
                entity.downloadProgressState = DownloadState.InProgress
            }
            DownloadManager.STATUS_PENDING ->  {
                statusTextId = R.string.download_status_pending
                entity.downloadProgressState = DownloadState.InProgress
            }
            DownloadManager.STATUS_RUNNING -> {
                statusTextId = R.string.download_status_running
                entity.downloadProgressState = DownloadState.InProgress
            }
            DownloadManager.STATUS_SUCCESSFUL -> {
                statusTextId = R.string.download_status_successful
                entity.downloadProgressState = DownloadState.SuccessDownload
            }
            else -> entity.downloadProgressState = DownloadState.NoDownload

        }
        entity.statusTextId = statusTextId
        entity.reasonTextId = reasonTextId
    }

    /**
     * Create download request with data entity.
     *
     * @param model is item (entity) witch will created in DownloadManager queue.
     * @param infoObject is additional settings for analytics
     * @param resultAction contains the ID of file download request in DownloadManager.
     */
    fun startDownload(model: ContentDetailInterface, infoObject: AnalyticOperableData, resultAction: (Long?) -> Unit = {}) {
        // The analytics event is sent on the main thread before any download work, so it is
        // recorded even when enqueueing fails.
        launch {
            val analyticData = AnalyticSourceData(
                AnalyticAction.Download,
                infoObject.objectType,
                infoObject.elementId,
                infoObject.elementObjectTypes,
                infoObject.additionalId,
                infoObject.additionalObjectTypes
            )
            AppDelegate.instance.analyticManager.sendAnalytics(analyticData, infoObject.additionalType)
            // Building and enqueueing the request runs on Default; the ID or null comes back to
            // the launching Main coroutine.
            val downloadId = withContext(Dispatchers.Default + exceptionHandler) {
                val downloadUri = Uri.parse(model.fileUrl)

                // File name on disk: a name without a dot gets the part of fileFormat after its
                // last slash, so "report" with "application/pdf" becomes "report.pdf", while
                // "report.v2" stays as is.
                var fileTitle = model.fileName
                val format1 = model.fileFormat
                if (fileTitle != null) {
                    if (format1 != null && !fileTitle.contains(".")) {
                        fileTitle = "$fileTitle.${format1.substringAfterLast("/")}"
                    }
                } else {
                    // With no fileName, a URL ending in /files/a.mp4 gives "a.mp4"; a URL with no
                    // path falls back to the current time in milliseconds.
                    fileTitle = downloadUri.lastPathSegment ?: "${System.currentTimeMillis()}"
                }

                try {
                    // The notification title uses model.fileName even when fileTitle was derived,
                    // and a null mediaType becomes the text "null" through string interpolation.
                    val request = DownloadManager.Request(downloadUri)
                            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                            .setAllowedOverRoaming(true)
                            .setMimeType("${model.mediaType}")
                            .setTitle(model.fileName)
                            .setDescription("Data download")
                            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileTitle)
                    // Returns the ID DownloadManager assigns, or null when the manager is missing.
                    downloadManager?.enqueue(request)
                } catch (e: Exception) {
                    e.extendedLog(TAG, "downloadUri: $downloadUri")
                    // Any failure building or enqueueing the request, such as an unsupported URI
                    // scheme, gives resultAction a null ID.
                    null
                }
            }
            resultAction(downloadId)
        }
    }

    /**
     * Refreshes one ContentEntity in place from its DownloadManager row on the IO dispatcher and
     * returns the ID it held before the query, or null when it had none.
     */
    suspend fun updateItemStatus(content: ContentEntity): Long? = withContext(Dispatchers.IO + exceptionHandler) {
        content.downloadId?.let { downloadId ->

            val cursor = downloadManager?.query(DownloadManager.Query().setFilterById(downloadId))
            // The filter by ID matches at most one row, and the block reads that row from the
            // cursor.
            cursor?.map { item ->
                try {
                    val idIndex = item.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)
                    val uriIndex = item.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)
                    val newDownloadId = item.getLong(idIndex)
                    // The fields are written one at a time, so a later failure inside the try
                    // leaves the earlier ones changed and the status untouched.
                    content.downloadId = newDownloadId
                    content.localUrl = item.getString(uriIndex)

                    // DownloadManager returns a content URI here only for a completed download,
                    // otherwise null.
                    content.downloadedUri = downloadManager?.getUriForDownloadedFile(newDownloadId)

                    // Unlike the lookups above, getColumnIndex returns -1 for a missing column
                    // instead of throwing, and the getInt that follows then fails into the catch.
                    val statusIndex = item.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    val reasonIndex = item.getColumnIndex(DownloadManager.COLUMN_REASON)
                    val downloadStatus = item.getInt(statusIndex)
                    val reason = item.getInt(reasonIndex)

                    updateDownloadStatus(content, downloadStatus, reason)
                } catch (exception: Exception) {
                    exception.extendedLog(TAG)
                }
            }
            downloadId
        }
    }

    /**
     * Matches each item to a DownloadManager row by URL and returns updated copies; items with no
     * download ID above zero or no matching row are left out of the result.
     */
    suspend fun updateItemsStatus(items: List<ContentDetail>): List<ContentEntity>? = withContext(Dispatchers.IO + exceptionHandler) {
        // A query with no filter lists every download DownloadManager exposes to the app.
        val cursor = downloadManager?.query(DownloadManager.Query())
        val result = cursor?.map { item ->
            try {
                val uriIndex = item.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)
                val idIndex = item.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)
                val statusIndex = item.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
                val pathIndex = item.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)
                val reasonIndex = item.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON)

                val pUrl = item.getString(uriIndex)
                val idValue = item.getLong(idIndex)
                // The local URI column is null before any data has been written, so it is read as
                // null instead of as a string.
                val pathValue = if (item.isNull(pathIndex)) null else item.getString(pathIndex)
                val statusValue = item.getInt(statusIndex)
                val reasonValue = item.getInt(reasonIndex)

                ContentDownloaded(pUrl, idValue, pathValue, statusValue, reasonValue)
            } catch (e: Exception) {
                e.extendedLog(TAG)
                // A row that fails to read becomes null and is removed by filterNotNull, so one
                // bad row does not drop the whole list.
                null
            }
        }?.filterNotNull()

        val downloadedItems = items.mapNotNull { item ->
            val contentFile = item.content.takeIf { (it.downloadId ?: 0L) > 0 }
            val existFile = contentFile?.let {
                // The match compares the request URI with content.url; when several downloads
                // share a URL, the first row returned is used.
                result?.firstOrNull { it.uri == item.content.url }?.let { downloadedItem ->
                    val uri = downloadManager?.getUriForDownloadedFile(downloadedItem.downloadId)
                    // The when has no else branch, so these two subclasses cover every
                    // ContentEntity; a new subclass needs its own branch.
                    val changedItem = when (contentFile) {
                        is ContentEntity.ContentImageEntity -> {
                            // The copy is updated and returned, so the entity inside the caller's
                            // ContentDetail is not changed.
                            contentFile.copy(
                                downloadId = downloadedItem.downloadId,
                                downloadedUri = uri,
                                localUrl = downloadedItem.localUrl
                            )
                        }
                        is ContentEntity.ContentMediaEntity -> {
                            contentFile.copy(
                                downloadId = downloadedItem.downloadId,
                                downloadedUri = uri,
                                localUrl = downloadedItem.localUrl
                            )
                        }
                    }
                    // The status is applied to the copy after downloadId is set, so a failed
                    // status overwrites that ID with -1.
                    updateDownloadStatus(changedItem, downloadedItem.status, downloadedItem.reason)
                    changedItem
                }
            }
            return@mapNotNull existFile
        }
        return@withContext downloadedItems
    }

    fun cancelDownload(model: ContentDetail, callback: () -> Unit) {
        // Only non-negative IDs are removed, so an entity already marked -1 after a failure never
        // reaches DownloadManager.
        model.content.downloadId?.takeIf { it >= 0 }?.let { downloadId ->
            launch {
                val count = withContext(Dispatchers.Default + exceptionHandler) { downloadManager?.remove(downloadId) }
                // remove returns how many downloads it deleted; the callback runs on the main
                // thread only when at least one was removed, never when the manager is missing.
                if (count != null && count > 0) callback()
            }
        }
    }

    /**
     * Observers see whatever the most recently emitting source pushed.
     */
    fun getData(): LiveData<Map<Long, Boolean>> {
        return mediatorData
    }

    /**
     * Each emission replaces the whole map rather than merging it with other sources;
     * MediatorLiveData throws if the same source is added again with a different observer, so
     * remove a source before re-adding it.
     */
    fun addDataSource(data: LiveData<Map<Long, Boolean>>) {
        mediatorData.addSource(data) {
            mediatorData.value = it
        }
    }

    /**
     * After removal, mediatorData keeps the last value that source emitted.
     */
    fun removeDataSource(data: LiveData<Map<Long, Boolean>>) {
        mediatorData.removeSource(data)
    }

    companion object {

        private const val TAG = "DownloadRepository"
        /**
         * Created eagerly when the companion object is first accessed.
         */
        val instance = DownloadRepository()
    }

    /**
     * One DownloadManager row as read by updateItemsStatus; localUrl is null until data has been
     * written.
     */
    data class ContentDownloaded(val uri: String, val downloadId: Long, val localUrl: String?, val status: Int, val reason: Int)

    /**
     * Same steps as the ContentEntity overload, changing the meeting media entity in place and
     * returning its previous ID.
     */
    suspend fun updateItemStatus(content: UserMeetingMediaEntity): Long? = withContext(Dispatchers.IO + exceptionHandler) {
        content.downloadId?.let { downloadId ->

            val cursor = downloadManager?.query(DownloadManager.Query().setFilterById(downloadId))
            cursor?.map { item ->
                try {
                    val idIndex = item.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)
                    val uriIndex = item.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)
                    val newDownloadId = item.getLong(idIndex)
                    // The ID and local URL are stored before the status is read, so if reading the
                    // status fails the entity keeps its old DownloadState and text IDs.
                    content.downloadId = newDownloadId
                    content.localUrl = item.getString(uriIndex)

                    content.downloadedUri = downloadManager?.getUriForDownloadedFile(newDownloadId)

                    val statusIndex = item.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    val reasonIndex = item.getColumnIndex(DownloadManager.COLUMN_REASON)
                    val downloadStatus = item.getInt(statusIndex)
                    val reason = item.getInt(reasonIndex)

                    updateDownloadStatus(content, downloadStatus, reason)
                } catch (exception: Exception) {
                    exception.extendedLog(TAG)
                }
            }
            // This is the ID the query was filtered by, not a value read from the row.
            downloadId
        }
    }
}
