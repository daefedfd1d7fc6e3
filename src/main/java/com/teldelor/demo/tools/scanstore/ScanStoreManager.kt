/*
 * Stores scans on the device and sends them to the server. A scan is written to the local scan
 * database, and sendScans later posts it. The local row is deleted once the server returns a scan
 * id or an AnyCode result; otherwise it stays with its send state for another try. A periodic work
 * request for ScanStoreWorker and a watcher on network status both drive resending, and the
 * watcher goes through the debounced updateJob. Cropped scan images wait in bitmapMap under a name
 * until saveScan takes them out for ScanImageSaver. All work runs in the class's own coroutine
 * scope.
 */
package com.teldelor.demo.tools.scanstore

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.util.Base64
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.AccountExternalEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.entity.helpers.ScanProductsModel
import com.teldelor.demo.tools.db.pojo.UserScanPojo
import com.teldelor.demo.tools.db.scan.SaveScanResponse
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.demo.tools.db.scan.ScanProductRelation
import com.teldelor.demo.tools.db.scan.ScanRepository
import com.teldelor.demo.tools.db.scan.UserScanQuestionFieldEntity
import com.teldelor.demo.tools.db.scan.model.LeadScanRequestModel
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.scanstore.db.ScanDatabase
import com.teldelor.libraries.utils.SingleRunner
import com.teldelor.libraries.utils.extension.getNetworkStatus
import com.teldelor.libraries.utils.extension.NetworkStatus
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.teldelor.libraries.utils.networking.Resource
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.ZonedDateTime
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * The scope uses a SupervisorJob, so one failing launch ends without cancelling the others. Every
 * uncaught throwable reaches exceptionHandler, which by default passes it to exceptionListener.
 */
class ScanStoreManager(
    context: Context,
    repository: ScanRepository,
    internal var exceptionListener: ExceptionListener?,
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        exceptionListener?.onException(throwable)
    }
) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default + exceptionHandler) {
    // This is mutable, and every method reads it at call time, so a replacement repository applies
    // to all later sends and inserts.
    var repository: ScanRepository = repository
    // Holds the pending delayed resend; sendScansOnChangeStatus cancels it before starting a new
    // one, so a burst of network changes leads to a single send.
    private var updateJob: Job? = null

    private val networkStatus: Flow<NetworkStatus> = context.getNetworkStatus()
    // Starting at Unavailable means a first emission of Unavailable is ignored, while the first
    // available status triggers a resend.
    private var lastNetworkStatus: NetworkStatus = NetworkStatus.Unavailable
    private var lastNetworkStatusTime: Long = System.currentTimeMillis()

    internal val dbScan: ScanDatabase = ScanDatabase(context)

    // Pairs the IO dispatcher with exceptionHandler, so work moved onto IO still reports its
    // failures to the listener.
    private val contextIO = Dispatchers.IO + exceptionHandler
    private val initializedFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)

    companion object {
        private const val timeoutSocket = 30L
        private const val timeoutConnection = 30L
        private const val WorkName = "ScanStoreManager send scans requests"
        private const val DelayMinutes = 20L
        private const val DelayBackOff = 5L
        // Both formats take two integer arguments.
        const val ScansFileFormat = "scans_%d_%d.csv"
        const val ScansProductFileFormat = "scans_product_%d_%d.csv"
        const val ScanDir = "scans"
        internal val TAG: String = ScanStoreManager::class.java.simpleName
        // Lenient parsing, with Boolean values handled by BooleanSerializer.
        val gson: Gson = GsonBuilder()
            .setLenient()
            .registerTypeAdapter(Boolean::class.java, BooleanSerializer())
            .create()
    }

    init {
        // Runs every 20 minutes, only while the battery is not low, with exponential backoff
        // starting at 5 minutes when the worker asks to retry.
        val sendScanRequests = PeriodicWorkRequest.Builder(
            ScanStoreWorker::class.java,
            DelayMinutes, TimeUnit.MINUTES
        )
            .setConstraints(Constraints.Builder().setRequiresBatteryNotLow(true).build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, DelayBackOff, TimeUnit.MINUTES)
            .build()
        // REPLACE under one unique name means each new manager swaps out any earlier schedule, so
        // only one periodic request exists at a time.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            WorkName,
            ExistingPeriodicWorkPolicy.REPLACE,
            sendScanRequests
        )
        initializedFlag.value = true
        launch {
            // Resend pending scans when the network status changes to available
            networkStatus.onEach { status ->
                if (status != lastNetworkStatus) {
                    lastNetworkStatus = status
                    lastNetworkStatusTime = System.currentTimeMillis()
                    // Any status other than Unavailable counts as online and schedules a resend.
                    if (status != NetworkStatus.Unavailable) {
                        sendScansOnChangeStatus()
                    }
                }
            }.launchIn(this)
        }
    }

    // region Bitmap store
    internal val bitmapMap: HashMap<String, Bitmap> = HashMap()

    // Cropping happens asynchronously, so the bitmap appears in bitmapMap only after the crop
    // finishes; a null jpegBytes stores nothing. A later image under the same fileName takes the
    // place of the earlier entry.
    fun handleScanImage(scanFrameWidth: Int, scanFrameHeight: Int, box: Rect, fileName: String, jpegBytes: ByteArray?) {
        launch {
            if (jpegBytes != null) {
                val bitmap = cropImage(scanFrameWidth, scanFrameHeight, box, jpegBytes)
                synchronized(bitmapMap) { bitmapMap[fileName] = bitmap }
            }
        }
    }

    // The removed bitmap is recycled, so no caller may keep using a reference to it.
    fun removeScanImage(imageUuid: String) {
        synchronized(bitmapMap) { bitmapMap.remove(imageUuid) }?.let { bitmap ->
            bitmap.recycle()
        }
    }

    internal suspend fun cropImage(width: Int, height: Int, box: Rect, data: ByteArray): Bitmap = withContext(contextIO) {
        val source = BitmapFactory.decodeByteArray(data, 0, data.size)
        // Scale the frame box to the decoded image size
        val scaleX = source.width.toFloat() / width
        val scaleY = source.height.toFloat() / height
        // Left and top are clamped at 0 and right and bottom at the image size, so a box partly
        // outside the frame is cut to the image.
        val left = (box.left * scaleX).toInt().coerceAtLeast(0)
        val top = (box.top * scaleY).toInt().coerceAtLeast(0)
        val right = (box.right * scaleX).toInt().coerceAtMost(source.width)
        val bottom = (box.bottom * scaleY).toInt().coerceAtMost(source.height)
        // If clamping leaves a width or height of zero or less, createBitmap throws, and the
        // exception goes to the scope's handler.
        Bitmap.createBitmap(source, left, top, right - left, bottom - top)
    }
    // endregion

    // save bitmap
    private fun encodeImage(bm: Bitmap): String {
        val baos = ByteArrayOutputStream()
        // JPEG at quality 100, then Base64 with DEFAULT flags, which breaks the text into lines;
        // the file therefore holds text, not binary JPEG.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b = baos.toByteArray()
        return Base64.encodeToString(b, Base64.DEFAULT)
    }

    private suspend fun saveImageToFile(bitmap: Bitmap, name: String) = withContext(contextIO) {
        // Writes to the relative path ScanDir/name, replacing any existing file of that name.
        File(ScanDir, name).writeText(encodeImage(bitmap))
    }

    // region scan
    internal fun sendScansOnChangeStatus() {
        updateJob?.cancel()
        updateJob = launch {
            // A 10 second wait lets the connection settle; a newer status change during the wait
            // cancels this job and starts the wait again.
            delay(10000)
            sendScans()
        }
    }

    // Works as an upsert keyed on event, user, account, barcode and time. A match updates the row
    // under its existing id; otherwise the scan is inserted. Products and question fields are
    // replaced only when passed non-null, and null leaves the stored ones untouched.
    internal fun storeToScanDb(scan: ScanEntity, products: List<Long>?, questions: Map<String, Any>?) {
        Log.d(TAG, "storeToScanDb: $scan")
        launch {
            dbScan.runInTransaction {
                try {
                    var scanId = dbScan.scanDAO()
                        .getScanIdBy(
                            scan.event,
                            scan.user,
                            scan.account,
                            scan.barcode,
                            scan.time
                        )
                    Log.d(TAG, "storeToScanDb# scanToSend.id: $scanId")
                    if (scanId == null) {
                        // The id returned by insertIgnore links the product and question rows
                        // inserted below.
                        scanId = dbScan.scanDAO().insertIgnore(scan)
                        Log.d(TAG, "storeToScanDb# insertIgnore: $scanId")
                    } else {
                        if (products != null) {
                            dbScan.productDAO().removeByScan(scanId)
                        }
                        if (questions != null) {
                            dbScan.scanQuestionFieldDAO().deleteByScan(scanId)
                        }
                        scan.copy(id = scanId).also {
                            Log.d(TAG, "storeToScanDb: update $it")
                            dbScan.scanDAO().update(it)
                        }
                    }
                    Log.d(TAG, "storeToScanDb# scan.id: $scanId")
                    // Each product id becomes one relation row for the scan; question values are
                    // stored with toString.
                    products?.map { ScanProductRelation(scanId, it) }
                        ?.also { dbScan.productDAO().insert(it) }
                    questions?.map { UserScanQuestionFieldEntity(scanId, it.key, it.value.toString()) }
                        ?.also { dbScan.scanQuestionFieldDAO().insert(it) }
                } catch (e: Exception) {
                    // Exceptions are logged and not rethrown, so a failed store never reaches
                    // exceptionListener.
                    e.extendedLog(TAG)
                }
            }
        }
    }

    suspend fun sendScans() {
        withContext(contextIO) {
            // Each entry carries the stored scan and its product rows; question fields are loaded
            // only for lead scans and otherwise sent as null.
            val requests = dbScan.scanDAO().scansToSend()
            for (scanAccount in requests) {
                val scanQuestionFields: Map<String, Any>? = if (scanAccount.scan.isLead) {
                    dbScan.scanQuestionFieldDAO().getByScan(scanAccount.scan.id).associate { it.name to it._value }
                } else null
                val response = repository.sendScanRequest(
                    scanAccount.scan,
                    scanAccount.products.map { it.product },
                    scanQuestionFields
                )
                // A connection failure does not overwrite an earlier NotFound state; any other
                // result takes the response's state.
                val error = if (response.sendProgress == ScanError.InternetConnection
                    && scanAccount.scan.sendProgress == ScanError.NotFound
                ) {
                    ScanError.NotFound
                } else {
                    response.sendProgress
                }
                // If the repository holds a local copy of this scan, that copy gets the response
                // with the adjusted state under its own id.
                repository.getLocalScanId(scanAccount.scan)?.let {
                    repository.updateLocalScan(response.copy(sendProgress = error, id = it))
                }

                // A returned server id removes the scan and its products here. AnyCode removes the
                // scan and tells the repository to drop the matching barcode scan. Any other
                // result keeps the row with its new state.
                if (response.scanId != null) {
                    dbScan.runInTransaction {
                        dbScan.scanDAO().deleteBy(scanAccount.scan.id)
                        dbScan.productDAO().removeByScan(scanAccount.scan.id)
                    }
                } else if (response.sendProgress == ScanError.AnyCode) {
                    dbScan.scanDAO().deleteBy(scanAccount.scan.id)
                    response.barcode?.let {
                        repository.removeAnyCodeScan(
                            it,
                            response.event
                        )
                    }
                } else {
                    dbScan.scanDAO().update(response.copy(sendProgress = error))
                }

                // Applies the same split again: scans without a server id and not AnyCode are
                // updated, and the rest are deleted together with their product rows.
                if (response.scanId == null && response.sendProgress != ScanError.AnyCode) {
                    dbScan.scanDAO().update(response.copy(sendProgress = error))
                } else {
                    dbScan.runInTransaction {
                        dbScan.scanDAO().deleteBy(scanAccount.scan.id)
                        dbScan.productDAO().removeByScan(scanAccount.scan.id)
                    }
                }
            }
        }
    }

    fun updateScannedAccount(scan: ScanEntity, account: Long) {
        launch {
            withContext(Dispatchers.IO) {
                // Only the account changes; every other field is written back as given in scan.
                dbScan.scanDAO().update(scan.copy(account = account))
            }
        }
    }

    // Builds a scan with no products or question fields; hot sets isLead, and uuid links it to an
    // image waiting in bitmapMap.
    fun saveNewScan(
        eventId: Long,
        userId: Long,
        token: String,
        time: ZonedDateTime,
        account: Long?,
        barcode: String?,
        hot: Boolean,
        uuid: String? = null,
        callBack: (Long, String) -> Unit
    ) = saveScan(
        ScanEntity(
            eventId,
            0L,
            userId,
            token,
            null,
            time,
            account,
            barcode,
            isLead = hot,
            uuid = uuid
        ),
        null,
        null,
        callBack
    )

    fun saveScan(
        scan: ScanEntity,
        products: List<Long>? = null,
        questions: Map<String, Any>? = null,
        callBack: (Long, String) -> Unit = { _, _ -> }
    ) {
        Log.d(TAG, "saveScan: $scan")
        // The scan is sent, stored locally with the server's answer and queued again when the send
        // failed; the callback then gets the local id and the barcode (empty when null).
        launch {
            withContext(Dispatchers.IO) {
                saveScanAndNotify(scan, products.orEmpty(), questions.orEmpty(), callBack)
            }
        }
        scan.uuid?.let { uuid ->
            launch {
                // Taking the bitmap out under the lock means only the first save for a uuid writes
                // the image; the bitmap is recycled after ScanImageSaver runs.
                synchronized(bitmapMap) { bitmapMap.remove(uuid) }?.let {
                    ScanImageSaver(uuid, this@ScanStoreManager, it)()
                    it.recycle()
                }
            }
        }
    }

    suspend fun selectedProduct(scanRowId: Long): List<Long> =
        withContext(contextIO) {
            repository.getByScan(scanRowId)
        }
    // endregion

    // region LeadScan
    fun resendAllScans(event: Long, userId: Long, token: String, callBack: (result: ScanBulkStoreResult) -> Unit) {
        // Collects every scan of the event and user from the repository and posts them as one
        // batch.
        launch(Dispatchers.IO) {
            val scanAccounts: List<ScanProductsModel> = repository.getAllScansFor(event, userId)
            val requests = scanAccounts.map {
                // A LinkedHashMap keeps the fields in the order the repository returns them.
                val map = LinkedHashMap<String, Any>()
                repository.getScanFields(it.scan.id).forEach { map[it.name] = it._value }
                // Time is sent as epoch seconds, and userId fills both the user and the later user
                // slot.
                val model = LeadScanRequestModel(
                    event,
                    0L,
                    userId,
                    token,
                    it.scan.time.toInstant().epochSecond,
                    it.scan.account,
                    it.scan.barcode,
                    userId,
                    it.scan.category,
                    it.scan.statusNew,
                    it.scan.contacted,
                    it.scan.hot,
                    it.products.map { p -> p.product },
                    it.scan.note,
                    it.scan.scanId,
                    map
                )

                Log.wtf(TAG, model.toString())
                model
            }
            // Responses are matched back to scanAccounts by index, so the server's list must keep
            // the request order.
            val result = repository.sendBatchScansRequest(event, userId, token, requests)
            // Loading maps to null, and in that case the callback is never called.
            val callResult = when (val status = result.status) {
                is Resource.Status.Error -> {
                    ScanBulkStoreResult.ErrorRequest(status.error.message, status.error.code)
                }

                Resource.Status.Loading -> null
                Resource.Status.Success -> {
                    val errorModels = mutableListOf<ScanBulkStoreResult.ErrorRequest>()
                    (result.data as? List<SaveScanResponse>)?.forEachIndexed { index, model ->
                        if (model.error) {
                            errorModels.add(
                                    ScanBulkStoreResult.ErrorRequest(
                                        model.errorMessage ?: "",
                                        model.errorCode
                                    )
                                )
                        } else if (model.scanId != null) {
                            // Only scans that had no server id get the returned one stored
                            // locally; existing ids are left as they are.
                            scanAccounts.getOrNull(index)?.takeIf {
                                it.scan.scanId == null
                            }?.run {
                                val scanModel = scan.copy(scanId = model.scanId)
                                repository.updateLocalScan(scanModel)
                            }
                        }
                    }
                    // A single failed item makes the whole result Error, carrying every item
                    // error; a missing error message becomes an empty string.
                    if (errorModels.isNotEmpty()) {
                        ScanBulkStoreResult.Error(errorModels)
                    } else {
                        ScanBulkStoreResult.Success
                    }
                }
            }
            // The callback always runs on the main thread.
            withContext(Dispatchers.Main) {
                callResult?.also { callBack(it) }
            }
        }
    }

    private val controlled = SingleRunner()
    fun requestExternalAccounts(event: Long, user: Long, token: String, coLocatedMode: Boolean) {
        launch(contextIO) {
            // Each request is handed to the same SingleRunner through afterPrevious.
            controlled.afterPrevious {
                ExternalAccountsRequester(this@ScanStoreManager, coLocatedMode, event, user, token)()
            }
        }
    }
    // endregion

    // region Transfer
    fun transferScans(event: Long, user: Long) {
        launch(contextIO) {
            // Copies every scan of the event and user from the local scan database into the
            // repository, including products and field rows.
            val oldScans = dbScan.scanDAO().getAllScansList(event, user)
            for (oldScan in oldScans) {
                val newId = repository.insertScan(oldScan.scan, oldScan.products.map { it.product })
                // Field rows are repointed to the id the repository assigned, because the old scan
                // id has no meaning there.
                val fieldsToInsert = oldScan.fields.map { it.copy(scanId = newId) }
                repository.insertScanFields(newId, fieldsToInsert)
            }
        }
    }
    // endregion

    // region Json
    fun insertFromJson(
        eventId: Long,
        ownerId: Long,
        userId: Long,
        token: String,
        coLocatedMode: Boolean,
        scan: UserScanPojo
    ) {
        // The scan and its fields are inserted on the caller's thread; only the account insert
        // runs in the scope.
        val scanId = repository.insertScan(
            ScanEntity(eventId, ownerId, userId, token, coLocatedMode, scan),
            scan.products
        )
        scan.formData?.let { formData ->
            val fields = formData.mapNotNull { (key, value) ->
                value?.let { UserScanQuestionFieldEntity(scanId, key, it.toString()) }
            }
            repository.insertScanFields(scanId, fields)
        }
        launch {
            repository.insertScanAccount(scan, eventId, userId)
        }
    }

    fun deleteScansFromJson(eventId: Long, userId: Long, scans: List<Long>) {
        // Deletes the listed scan ids for the event and user through the repository, on the
        // caller's thread.
        repository.deleteById(eventId, userId, scans)
    }
    // endregion

    // region LocalScan
    fun updateLocalScan(localModel: ScanAccountDbModel, callback: (ScanAccountDbModel) -> Unit) {
        launch {
            val globalScan = withContext(Dispatchers.IO)
            {
                // Looks up this scan's row id in the local scan database with the same key used by
                // storeToScanDb; the result is null when no row exists.
                dbScan.scanDAO().getScanIdBy(
                    localModel.scan.event,
                    localModel.scan.user,
                    localModel.scan.account,
                    localModel.scan.barcode,
                    localModel.scan.time
                )
            }
            // The scan is marked InProgress before any network call, so observers see it as busy
            // while the request runs.
            repository.updateLocalScanState(localModel.scan.id, ScanError.InProgress)
            // A scan without a server id is sent again, and the model takes the server's answer. A
            // scan that already has one only gets its account requested, and only when accountInfo
            // is missing.
            val updatedModel = if (localModel.scan.scanId == null) {
                val scan = repository.sendScanRequest(localModel.scan, localModel.products, null)
                localModel.copy(scan = scan)
            } else {
                val account = if (localModel.accountInfo == null) {
                    repository.requestAccount(localModel.scan)
                } else null
                // The returned account fills either account or accountExternal depending on its
                // type, leaving the other null; no account keeps the model unchanged.
                account?.let {
                    localModel.copy(
                        account = (it as? AccountEntity)?.let { entity -> Account(entity) },
                        accountExternal = it as? AccountExternalEntity
                    )
                } ?: localModel
            }
            // The callback sees the updated model before it is written back by
            // applyLocalScanUpdate.
            withContext(Dispatchers.Main) {
                callback(updatedModel)
            }
            withContext(Dispatchers.IO) { applyLocalScanUpdate(updatedModel, globalScan) }
        }
    }
    // endregion
}
