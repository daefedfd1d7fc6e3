/*
 * Declares the scan store's access to the event database and the scan API. It covers storing and
 * updating scans with their products and question answers, storing scanned accounts, and the
 * requests that send scans and fetch unknown accounts.
 */
package com.teldelor.demo.tools.db.scan

import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.AccountEntitySealed
import com.teldelor.demo.tools.db.entity.common.AccountExternalEntity
import com.teldelor.demo.tools.db.entity.helpers.ScanProductsModel
import com.teldelor.demo.tools.db.pojo.UserScanPojo
import com.teldelor.demo.tools.db.scan.model.LeadScanRequestModel
import com.teldelor.demo.tools.scanstore.ScanError
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource

/**
 * The scan store's view of the current event database and of the scan API.
 */
interface ScanRepository {
    fun removeAnyCodeScan(code: String, event: Long)
    /**
     * Products may be null here, while ScanDAO.insertScan takes a list and replaces the scan's
     * products within one transaction.
     */
    fun insertScan(scan: ScanEntity, productIds: List<Long>?): Long
    fun insertAccounts(accountEntity: List<AccountEntity>)
    fun insertExternalAccounts(accountEntity: List<AccountExternalEntity>)
    suspend fun insertScanAccount(scan: UserScanPojo, event: Long, user: Long)
    fun insertScanFields(scanId: Long, fields: List<UserScanQuestionFieldEntity>)
    fun insertQuestionsField(list: List<UserScanQuestionFieldEntity>)
    fun getScanFields(scanId: Long): List<UserScanQuestionFieldEntity>
    /**
     * One Resource wraps the whole batch, and each SaveScanResponse carries its own error flag,
     * scan id and account.
     */
    suspend fun sendBatchScansRequest(event: Long, userId: Long, token: String, list: List<LeadScanRequestModel>): Resource<List<SaveScanResponse>>
    fun getByScan(rowId: Long): List<Long>
    fun deleteById(event: Long, userId: Long, ids: List<Long>)
    /**
     * ScanDAO's query of this name lists scanned account ids that have no accounts row; in
     * co-located mode they must have no external_accounts row either.
     */
    fun getUndefinedAccounts(coLocatedMode: Boolean): List<Long>
    fun getLocalScanId(scan: ScanEntity): Long?
    fun updateLocalScan(scan: ScanEntity)
    fun updateLocalScanState(id: Long, state: ScanError)
    /**
     * In ScanDAO, ScanEntity.ScanProgressUpdate and UpdateAccount are partial updates: only
     * sendProgress or account changes on the row with that id.
     */
    fun updateAccount(account: ScanEntity.UpdateAccount)
    fun checkAccountBy(id: Long?, barcode: String?): Boolean
    suspend fun requestAccount(scan: ScanEntity): AccountEntitySealed?
    suspend fun requestAccountByCode(event: Long, user: Long, token: String, barcode: String): Pair<AccountEntitySealed?, ErrorCodes?>
    suspend fun requestUndefinedAccounts(event: Long, user: Long, token: String, sourceList: List<Long>): List<AccountEntitySealed>
    suspend fun sendScanRequest(scanOriginal: ScanEntity, products: List<Long>?, questions: Map<String, Any>?): ScanEntity
    suspend fun storeScan(scan: ScanEntity, products: List<Long>?, questions: Map<String, Any>?): ScanEntity
    suspend fun getAllScansFor(event: Long, userId: Long): List<ScanProductsModel>
}
