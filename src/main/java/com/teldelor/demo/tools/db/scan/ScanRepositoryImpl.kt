/*
 * Keeps badge and lead scans in the local database and sends them to the scan server, resolving
 * the scanned person's account along the way. Retrofit calls on the Api interface go through one
 * shared ResponseHandler, which wraps each result in a Resource. The callers then branch on its
 * Loading, Success or Error status. sendScanRequest turns a local ScanEntity into a server request
 * and returns a copy whose sendProgress, scanId and account reflect the outcome. storeScan writes
 * that copy back with its product and question rows in one transaction. Accounts returned by the
 * server are stored in the plain or external account table, chosen by the pojo's isColocated flag.
 */
package com.teldelor.demo.tools.db.scan

import android.util.Log
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.AccountEntitySealed
import com.teldelor.demo.tools.db.entity.common.AccountExternalEntity
import com.teldelor.demo.tools.db.entity.helpers.ScanProductsModel
import com.teldelor.demo.tools.db.pojo.AccountPojo
import com.teldelor.demo.tools.db.pojo.UserScanPojo
import com.teldelor.demo.tools.db.scan.model.LeadScanRequestModel
import com.teldelor.demo.tools.db.scan.model.VisitorScanRequestModel
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.frontapi.FrontApiResponse
import com.teldelor.demo.tools.scanstore.ScanError
import com.teldelor.libraries.utils.networking.AuthInterceptor
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The database is passed in and used directly through its DAOs. Its event and user fields decide
 * whether server data belongs to the locally held event before it is stored.
 */
internal class ScanRepositoryImpl(val db: AppDatabase,
                                  baseUrl: String,
                                  userAgent: String
                               ) : ScanRepository {
    companion object {
        private val TAG = ScanRepositoryImpl::class.java.simpleName
    }

    /**
     * Built once, when the repository is constructed, so the credentials read from the app
     * settings at that moment are the ones the interceptor keeps. Reads time out after 15 seconds.
     */
    val api: Api = ApiRequest.buildRetrofit(
            baseUrl,
            AuthInterceptor(AppDelegate.instance.commonSettings.serverCredentials?.base64Credentials),
            null,
            userAgent,
            readTimeOutSecond = 15).create(Api::class.java)

    /**
     * One handler is shared by every request method; each call hands it a suspend lambda and gets
     * a Resource back.
     */
    private val responseHandler = ResponseHandler()

    interface Api {
        // Sends a list of account ids in the body and gets the matching accounts back in a
        // FrontApiResponse, together with any errors.
        @POST("/api/account/getBatchByIds")
        suspend fun requestUndefinedAccounts(
            @Query("id") user: Long,
            @Query("token") token: String,
            @Query("event_id") event: Long,
            @Body list: List<Long>
        ): FrontApiResponse<List<AccountPojo>>

        // Looks a person up by the scanned barcode; accountById below calls the same path with
        // account_id instead of barcode.
        @GET("/api/account/getByBarcode")
        suspend fun getPersonByBarcode(
            @Query("id") user: Long,
            @Query("token") token: String,
            @Query("event_id") event: Long,
            @Query("barcode") barcode: String
        ): AccountPojo?

        @GET("/api/account/getByBarcode")
        suspend fun accountById(@Query("id") user: Long,
                   @Query("token") token: String,
                   @Query("event_id") event: Long,
                   @Query("account_id") accountId: Long?
        ): AccountPojo?

        @Headers("Content-Type: application/json")
        @POST("bulkScanBadge")
        suspend fun sendBatchScans(
            @Query("event_id") event: Long,
            @Query("id") user: Long,
            @Query("token") token: String,
            @Body body: List<LeadScanRequestModel>
        ): List<SaveScanResponse>

        // Visitor scan; add_account_scan is always sent as "true" unless a caller overrides the
        // default.
        @Headers("Content-Type: application/json")
        @POST("scanBadge")
        suspend fun storeScanBadge(
            @Query("event_id") event: Long,
            @Query("place_id") place: Long,
            @Query("id") user: Long,
            @Query("token") token: String,
            @Query("account_id") accountId: Long?,
            @Query("barcode") barcode: String?,
            @Query("time") time: Long,
            @Query("add_account_scan") field: String = "true",
            @Body body: VisitorScanRequestModel
        ): ScanResponseContainer

        // Lead scan on the same scanBadge path, carrying lead details (category, rating, product
        // ids, notes) as queries and badge_scan defaulting to "true".
        @Headers("Content-Type: application/json")
        @POST("scanBadge")
        suspend fun storeScanBadgeTeam(
            @Query("event_id") event: Long,
            @Query("place_id") place: Long,
            @Query("id") user: Long,
            @Query("token") token: String,
            @Query("time") time: Long,
            @Query("scan_id") scanId: Long?,
            @Query("barcode") barcode: String?,
            @Query("team_member_id") teamMember: Long,
            @Query("cid") category: Int?,
            @Query("new") isNew: Boolean?,
            @Query("contacted") contacted: Boolean?,
            @Query("rate") rate: Int,
            @Query("product") products: String,
            @Query("notes") notes: String,
            @Query("edit") badgeId: Long?,
            @Body body: LeadScanRequestModel,
            @Query("badge_scan") badgeScan: String = "true",
        ): ScanResponseContainer
    }

    /**
     * Picks the DAO by the sealed subtype, so a co-located account never lands in the plain
     * account table, and runs the insert on the IO dispatcher.
     */
    suspend fun insertAccount(account: AccountEntitySealed) {
        withContext(Dispatchers.IO) {
            when (account) {
                is AccountEntity -> db.accountDao().insert(account)
                is AccountExternalEntity -> db.accountExternalDao().insert(account)
            }
        }
    }

    /**
     * Builds a Resource from a barcode lookup. Success needs a non-null body without an embedded
     * error. An embedded error becomes an ErrorCodes error, and a transport Error is passed
     * through.
     */
    private suspend fun getAccountByCode(user: Long,
                                         token: String,
                                         event: Long,
                                         code: String
    ): Resource<AccountEntitySealed> {
        val response = responseHandler.handleRequest { api.getPersonByBarcode(user, token, event, code) }

        val result = when (val status = response.status) {
            Resource.Status.Loading -> {
                null
            }
            Resource.Status.Success -> {
                val data = response.data
                if (data != null) {
                    val error = data.error
                    if (error == null) {
                        val account = when {
                            // Co-located accounts become external entities; every other account
                            // becomes a plain AccountEntity.
                            data.isColocated -> {
                                AccountExternalEntity(externPojo = data)
                            }
                            else -> AccountEntity(pojo = data)
                        }
                        Resource.success(account)
                    } else {
                        // An error object inside a successful HTTP response is turned into an
                        // ErrorCodes value from its status code and message.
                        Resource.error(ErrorCodes.fromCode(error.statusCode, error.message, null, Exception("Wrong account")))
                    }
                } else null
            }
            is Resource.Status.Error -> {
                Resource.error(status.error)
            }
        }
        // Loading, or Success with a null body, leaves result null and ends here as an Unknown
        // error, which sendScanRequest maps to ScanError.NotFound.
        return result ?: Resource.error(ErrorCodes.Unknown(0, null, Exception("Missed barcode")))
    }
    /**
     * Sends a visitor scan. The scan time goes out as whole epoch seconds, so an instant 90.7
     * seconds after the epoch is sent as 90.
     */
    private suspend fun requestStoreScan(scan: ScanEntity): Resource<ScanResponseContainer> {
        return responseHandler.handleRequest {
            api.storeScanBadge(
                event = scan.event,
                user = scan.user,
                token = scan.token,
                place = scan.place,
                accountId = scan.account,
                barcode = scan.barcode,
                time = scan.time.toInstant().epochSecond,
                body = VisitorScanRequestModel(scan)
            )
        }
    }
    /**
     * Sends a lead scan from the scan's lead fields plus the given products and question answers.
     */
    private suspend fun requestStoreLead(badge: ScanEntity,
                                         products: List<Long>?,
                                         questions: Map<String, Any>?
    ): Resource<ScanResponseContainer> {
        return  responseHandler.handleRequest {
            // Local database row id, sent as the edit target only when the scan does not use
            // version 2.
            val storedLeadId = badge.id
            api.storeScanBadgeTeam(
                event = badge.event,
                user = badge.user,
                token = badge.token,
                place = badge.place,
                barcode = badge.barcode,
                time = badge.time.toInstant().epochSecond,
                scanId = badge.scanId,
                teamMember = badge.userScan,
                category = badge.category,
                isNew = badge.statusNew,
                contacted = badge.contacted,
                rate = badge.hot,
                products =
                products
                    ?.filter { it > 0 }
                    ?.joinToString(",")
                    ?: "",
                notes = badge.note.orEmpty(),
                badgeId = if (badge.useVersion2()) badge.badgeId else storedLeadId,
                body = LeadScanRequestModel(badge, questions)
            )
        }
    }

    /**
     * Plain holder for a server scan id, an account and an error, any of which may be null.
     */
    class SendScanResult(val scanId: Long?, val account: AccountEntity?, val error: ErrorCodes?)
    override fun removeAnyCodeScan(code: String, event: Long) {
        db.scanDao().removeAnyCodeScan(barcode = code, event = event)
    }
    /**
     * A scan without a server scanId reuses the stored row with the same event, user and barcode
     * when one exists. That row is overwritten with the new scan's fields, its id is returned, and
     * no products are written in that branch. Otherwise the scan is inserted with its products; a
     * null product list is passed as empty.
     */
    override fun insertScan(scan: ScanEntity, productIds: List<Long>?): Long {
        var id = 0L
        val scanForm = scan.scanId
        if (scanForm == null) {
            val savedId = db.scanDao().getScanByAnyBarcode(scan.event, scan.user, scan.barcode)
            if (savedId != null) {
                val updScan = scan.copy(id = savedId)
                db.scanDao().update(updScan)
                return savedId
            }
        }
        id = db.scanDao().insertScan(scan, productIds ?: emptyList())
        return id
    }

    override suspend fun insertScanAccount(scan: UserScanPojo, event: Long, user: Long) {
        // The account that came with the scan is kept only for the event the database holds.
        val pojo = scan.account ?: return
        if (db.event == event) InsertAccountBlock(if (pojo.isColocated) AccountExternalEntity(pojo) else AccountEntity(pojo), this).execute()
    }

    override fun insertAccounts(accountEntity: List<AccountEntity>) = db.accountDao().upsert(accountEntity)
    override fun insertExternalAccounts(accountEntity: List<AccountExternalEntity>) = db.accountExternalDao().upsert(accountEntity)

    /**
     * Replaces the question answers of one scan. The delete must come first, or old answers would
     * remain next to the new ones.
     */
    override fun insertScanFields(scanId: Long, fields: List<UserScanQuestionFieldEntity>) {
        db.scanQuestionFieldDAO().deleteByScan(scanId)
        insertQuestionsField(fields)
    }

    /**
     * Inserts in chunks of 100, so 250 fields take three inserts (100, 100, 50) and an empty list
     * takes none.
     */
    override fun insertQuestionsField(list: List<UserScanQuestionFieldEntity>) {
        for (scanQuestionField in list.chunked(100)) {
            db.scanQuestionFieldDAO().insert(scanQuestionField)
        }
    }

    /**
     * Sends many lead scans in one request and returns the per-scan responses wrapped in a
     * Resource.
     */
    override suspend fun sendBatchScansRequest(
        event: Long,
        userId: Long,
        token: String,
        list: List<LeadScanRequestModel>
    ): Resource<List<SaveScanResponse>> {
        return responseHandler.handleRequest { api.sendBatchScans(event, userId, token, list) }
    }

    override fun getScanFields(scanId: Long): List<UserScanQuestionFieldEntity> = db.scanQuestionFieldDAO().getByScan(scanId)

    /**
     * Returns the product ids linked to the given local scan row.
     */
    override fun getByScan(rowId: Long): List<Long> {
        return db.scanProductDao().getByScan(rowId)
    }

    override fun deleteById(event: Long, userId: Long, ids: List<Long>) {
        db.scanDao().deleteById(event, userId, ids)
    }

    /**
     * Returns the ids that scanDao reports as undefined accounts for the given mode;
     * requestUndefinedAccounts can fetch them from the server.
     */
    override fun getUndefinedAccounts(coLocatedMode: Boolean): List<Long> {
        return db.scanDao().getUndefinedAccounts(coLocatedMode)
    }

    /**
     * Looks the scan up only when its event and user match the ones the database holds, otherwise
     * returns null without a query. The match uses event, user, account, barcode and time.
     */
    override fun getLocalScanId(scan: ScanEntity): Long? = if (scan.event == db.event &&
        scan.user == db.user) db.scanDao().getScanIdBy(
        scan.event,
        scan.user,
        scan.account,
        scan.barcode,
        scan.time) else null

    override fun updateLocalScan(scan: ScanEntity) {
        db.scanDao().update(scan)
    }
    /**
     * Writes only the send progress of one row through a ScanProgressUpdate, leaving the other
     * columns as stored.
     */
    override fun updateLocalScanState(id: Long, state: ScanError) {
        db.scanDao().updateProgress(ScanEntity.ScanProgressUpdate(id, state))
    }
    override fun updateAccount(account: ScanEntity.UpdateAccount) {
        db.scanDao().updateAccount(account)
    }
    /**
     * Checks the plain account table first and the external table only when that finds nothing.
     * The result is true if either table has a match for the id or barcode.
     */
    override fun checkAccountBy(id: Long?, barcode: String?): Boolean {
        return (db.accountDao().accountBy(id, barcode) ?:
                db.accountExternalDao().accountBy(id, barcode)) != null
    }

    /**
     * Fetches the scan's account by id on the IO dispatcher. On a clean success the account is
     * stored in the table matching its subtype, whatever event the database holds, and returned.
     * That insert runs on the caller's context, after withContext has returned. Body errors and
     * transport errors are only logged, and null is returned.
     */
    override suspend fun requestAccount(scan: ScanEntity): AccountEntitySealed? {
        var result: AccountEntitySealed? = null
        val resource = withContext(Dispatchers.IO) {
            responseHandler.handleRequest {
                api.accountById(
                    user = scan.user,
                    token = scan.token,
                    event = scan.event,
                    accountId = scan.account
                )
            }
        }

        val accountPojo = resource.data

        when (val status = resource.status) {
            Resource.Status.Loading ->  { }
            Resource.Status.Success -> {
                if (accountPojo != null) {
                    if (accountPojo.error == null) {
                        val account =
                            if (accountPojo.isColocated) AccountExternalEntity(accountPojo)
                            else AccountEntity(accountPojo)
                        when (account) {
                            is AccountEntity -> db.accountDao().insert(account)
                            is AccountExternalEntity -> db.accountExternalDao().insert(account)
                        }
                        result = account
                    } else {
                        Log.e(TAG, "error: ${accountPojo.error?.errors}")
                    }
                }
            }
            is Resource.Status.Error -> {
                Log.e(TAG, "", status.error.exception)
            }
        }
        return result
    }

    /**
     * Same flow as requestAccount but keyed by barcode, returning the account and an error as a
     * pair. Only a transport Error fills the error half. An error inside the body, or a null body,
     * yields (null, null).
     */
    override suspend fun requestAccountByCode(event: Long, user: Long, token: String, barcode: String) : Pair<AccountEntitySealed?, ErrorCodes?> {
        var result: AccountEntitySealed? = null
        var error: ErrorCodes? = null
        val resource = withContext(Dispatchers.IO) {
            responseHandler.handleRequest { api.getPersonByBarcode(user, token, event, barcode) }
        }

        val accountPojo = resource.data

        when (val status = resource.status) {
            Resource.Status.Loading ->  { }
            Resource.Status.Success -> {
                if (accountPojo != null) {
                    if (accountPojo.error == null) {
                        val account =
                            if (accountPojo.isColocated) AccountExternalEntity(accountPojo)
                            else AccountEntity(accountPojo)
                        when (account) {
                            is AccountEntity -> db.accountDao().insert(account)
                            is AccountExternalEntity -> db.accountExternalDao().insert(account)
                        }
                        result = account
                    } else {
                        Log.e(TAG, "error: ${accountPojo.error?.errors}")
                    }
                }
            }
            is Resource.Status.Error -> {
                Log.e(TAG, "", status.error.exception)
                error = status.error
            }
        }
        return result to error
    }

    /**
     * Fetches several accounts by id in one request and converts them to entities without storing
     * them. Callers must insert the returned list themselves.
     */
    override suspend fun requestUndefinedAccounts(event: Long,
                                                  user: Long,
                                                  token: String,
                                                  sourceList: List<Long>
    ): List<AccountEntitySealed> {
        val response = responseHandler.handleRequest {
            api
                .requestUndefinedAccounts(
                    user = user,
                    token = token,
                    event = event,
                    list = sourceList
                )
        }
        var result: List<AccountEntitySealed> = emptyList()

        when (val status = response.status) {
            Resource.Status.Loading -> {

            }
            Resource.Status.Success -> {
                val data = response.data?.data
                val errors = response.data?.errors

                // Data is used only when the response carries no errors. Any error, or an empty or
                // missing list, logs and returns an empty list.
                if (errors.isNullOrEmpty() && !data.isNullOrEmpty()) {
                    result = data
                        .map {
                            if (it.isColocated) AccountExternalEntity(it)
                            else AccountEntity(it)
                        }
                } else {
                    Log.e(TAG, "errors: '${errors}'")
                }
            }
            is Resource.Status.Error -> {
                Log.e(TAG, "errors: '${status.error.message}'", status.error.exception)
            }
        }
        return result
    }

    /**
     * Resolves the account first when the scan has a barcode but no account id. It then sends the
     * scan as a lead or visitor scan and records the outcome in sendProgress. Only account rows
     * are written to the database here; the returned scan copy must be saved by the caller, for
     * example through storeScan.
     */
    override suspend fun sendScanRequest(
        scanOriginal: ScanEntity,
        products: List<Long>?,
        questions: Map<String, Any>?
    ): ScanEntity {
        val storedAccount = scanOriginal.account

        Log.d(TAG, "sendScanRequest#1# ${scanOriginal.toStringShort}'")
        var scanLocal = scanOriginal
        val barcode = scanOriginal.barcode
        if (storedAccount == null && barcode != null) {
            val accountResource: Resource<AccountEntitySealed> = withContext(Dispatchers.IO) {
                getAccountByCode(scanOriginal.user, scanOriginal.token, scanOriginal.event, barcode)
            }
            when (val status = accountResource.status) {
                is Resource.Status.Error -> {
                    // Lookup failures from connection problems, timeouts, bad requests or
                    // authorization map to InternetConnection. Not-found, unknown and
                    // non-activated accounts map to NotFound.
                    val scanError = when (status.error) {
                        is ErrorCodes.NoConnection,
                        is ErrorCodes.SocketTimeOut,
                        is ErrorCodes.BadRequest,
                        is ErrorCodes.Unauthorized -> ScanError.InternetConnection

                        is ErrorCodes.NotFound,
                        is ErrorCodes.Unknown,
                        is ErrorCodes.NonActivated -> ScanError.NotFound
                    }
                    // The scan is still sent after a failed lookup. Only its progress has been
                    // set.
                    scanLocal = scanLocal.copy(sendProgress = scanError)
                }
                Resource.Status.Success -> {
                    val data = accountResource.data
                    if (data != null) {
                        withContext(Dispatchers.IO) {
                            // The account is stored only when the scan belongs to the event the
                            // database holds. The scan still takes the account id either way.
                            if (db.event == scanLocal.event) insertAccount(data)
                        }
                        scanLocal = scanLocal.copy(
                            account = data.id,
                            barcode = data.barCode ?: scanOriginal.barcode
                        )
                    }
                }
                else -> { }
            }
        }
        // single pass; the loop only lets the response handling leave early with break
        do {
            val resource: Resource<ScanResponseContainer> =
                if (scanOriginal.isLead)
                    requestStoreLead(scanLocal, products, questions)
                else requestStoreScan(scanLocal)

            when (val status = resource.status) {
                Resource.Status.Loading -> {}
                Resource.Status.Success -> {
                    // A missing body or missing scan leaves scanLocal as it was, keeping any
                    // progress set by the account lookup.
                    val response = resource.data ?: break
                    val scan = response.scan ?: break
                    // The server marked the scan as failed, so it is recorded as NotFound and
                    // nothing else from the response is used.
                    if (scan.error) {
                        scanLocal = scanLocal.copy(sendProgress = ScanError.NotFound)
                        break
                    }

                    val responseScanId = scan.scanId
                    // Without a server scan id the scan is marked AnyCode; storeScan then reuses a
                    // stored row with the same barcode instead of adding another.
                    if (responseScanId == null) {
                        scanLocal = scanLocal.copy(sendProgress = ScanError.AnyCode)
                        break
                    }

                    val account = scan.accountEntity

                    if (account != null) {
                        val fromExtern = scan.isCoLocated
                        // For co-located scans an external entity is built from the raw account
                        // pojo of the response, so the account is stored in the external table.
                        val accountSealed = if (fromExtern) AccountExternalEntity(scan.account!!) else account
                        scanLocal = scanLocal.copy(account = accountSealed.id, barcode = accountSealed.barCode)
                        if (db.event == scanLocal.event) insertAccount(accountSealed)
                    }

                    // Reached only when the response carried a scan id; that id is kept for later
                    // edits of the same scan.
                    scanLocal = scanLocal.copy(scanId = responseScanId, sendProgress = ScanError.Success)
                }
                is Resource.Status.Error -> {
                    val error = status.error
                    // Unlike the lookup mapping above, NotFound from the store call counts as a
                    // connection problem. An Unknown error caused by a JsonSyntaxException counts
                    // as NotFound, and all other errors also count as NotFound.
                    val scanError = when {
                        error is ErrorCodes.NoConnection ||
                                error is ErrorCodes.SocketTimeOut ||
                                error is ErrorCodes.NotFound -> ScanError.InternetConnection
                        error is ErrorCodes.Unknown -> {
                            when (error.exception) {
                                is JsonSyntaxException -> ScanError.NotFound
                                else -> ScanError.InternetConnection
                            }
                        }
                        else -> ScanError.NotFound
                    }
                    // A NotFound set by the account lookup is kept, so a later connection error
                    // does not turn a missing account into a retryable network failure.
                    if (scanLocal.sendProgress != ScanError.NotFound) {
                        scanLocal = scanLocal.copy(sendProgress = scanError)
                    }
                    Log.e(TAG, "sendScanRequest# Status.Error: ${status.error}", status.error.exception)
                    status.error.exception.extendedLog(TAG, "scan: $scanLocal")
                }
            }
            // Ends the single pass on every path that did not already break.
            break
        } while (true)
        Log.d(TAG, "sendScanRequest# finish scanLocal: $scanLocal")
        return scanLocal
    }

    /**
     * Saves the scan and its related rows inside one transaction and returns the copy with its
     * local row id.
     */
    override suspend fun storeScan(scan: ScanEntity,
                                   products: List<Long>?,
                                   questions: Map<String, Any>?
    ): ScanEntity {
        Log.d(TAG, "storeScan(${scan}, ${products?.size})")
        var scan = scan.copy()
        db.runInTransaction {
            try {
                // An id of 0 means the scan has no row yet.
                if (scan.id == 0L) {
                    val rowId = when {
                        // An AnyCode scan without a server id reuses the stored row with the same
                        // event, user and barcode, matching insertScan. Every other new scan goes
                        // through insertIgnore.
                        scan.scanId == null && scan.sendProgress == ScanError.AnyCode -> {
                            val savedScanId = db.scanDao().getScanByAnyBarcode(scan.event, scan.user, scan.barcode)
                            if (savedScanId != null) {
                                val updScan = scan.copy(id = savedScanId)
                                db.scanDao().update(updScan)
                                savedScanId
                            }
                            else
                                db.scanDao().insertIgnore(
                                    scan
                                )
                        }

                        else -> db.scanDao().insertIgnore(
                            scan
                        )
                    }
                    Log.d(TAG, "storeScan# rowId: $rowId")
                    // The row id is needed below as the foreign key for product and question rows.
                    scan = scan.copy(id = rowId)
                    Log.d(TAG, "storeScan# scanToSend.id: ${scan.id}")
                } else {
                    // For an existing row, old product links and answers are deleted before the
                    // update. The lists below then fully replace them rather than adding to them.
                    db.scanProductDao().removeByScan(scan.id)
                    db.scanQuestionFieldDAO().deleteByScan(scan.id)
                    db.scanDao().update(scan)
                }

                Log.d(TAG, "storeScan# scan.id: ${scan.id}")

                // A null list writes nothing, while a non-null list inserts one relation per
                // product id, zeros included.
                products?.let { list ->
                    val scanProducts = ArrayList<ScanProductRelation>(list.size)
                    list.forEach {
                        scanProducts.add(
                            ScanProductRelation(
                                scan.id,
                                it
                            )
                        )
                    }
                    db.scanProductDao().insert(scanProducts)
                }

                // Each answer is stored as text through toString, so 5 becomes "5" and true
                // becomes "true".
                questions?.let { list ->
                    val scanQuestionFields = ArrayList<UserScanQuestionFieldEntity>(list.size)
                    list.forEach {
                        scanQuestionFields.add(
                            UserScanQuestionFieldEntity(
                                scan.id,
                                it.key,
                                it.value.toString()
                            )
                        )
                    }
                    db.scanQuestionFieldDAO().insert(scanQuestionFields)
                }
            } catch (e: Exception) {
                Log.e(TAG, "storeScan# failed", e)
                // Rethrown after logging, so the failure propagates out of runInTransaction to the
                // caller.
                throw e
            }
        }

        return scan
    }

    /**
     * Returns every scan with its products for one event and user, as built by scanDao.
     */
    override suspend fun getAllScansFor(event: Long, userId: Long): List<ScanProductsModel> {
        return db.scanDao().getAllScansList(event, userId)
    }
}
