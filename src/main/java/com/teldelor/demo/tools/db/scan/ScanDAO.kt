package com.teldelor.demo.tools.db.scan

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.teldelor.demo.tools.db.entity.helpers.ScanProductsModel
import java.time.ZonedDateTime

/**
 * Scans of the app database's list and of the scan store's send queue. Queries name only the scan
 * tables, so one DAO serves both databases; the account tables are read through a raw query, used
 * on the app database only.
 */
@Dao
abstract class ScanDAO {

    @Query("SELECT id FROM scan_store WHERE event = :event AND user = :user AND account IS :account AND barcode IS :barcode AND time = :time LIMIT 1")
    abstract fun getScanIdBy(event: Long, user: Long, account: Long?, barcode: String?, time: ZonedDateTime): Long?

    @Query("SELECT id FROM scan_store WHERE event = :event AND user = :user AND barcode = :barcode LIMIT 1")
    abstract fun getScanByAnyBarcode(event: Long, user: Long, barcode: String?): Long?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertIgnore(scan: ScanEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReplace(scan: ScanEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProducts(list: List<ScanProductRelation>)

    @Query("DELETE FROM scan_product WHERE scanId = :scanId")
    abstract fun removeProducts(scanId: Long)

    /**
     * Stores the scan (a row with the same id is replaced) with its products; returns the row id.
     */
    @Transaction
    open fun insertScan(scan: ScanEntity, productIds: List<Long>): Long {
        val id = insertReplace(scan)
        removeProducts(id)
        insertProducts(productIds.map { ScanProductRelation(id, it) })
        return id
    }

    @Update
    abstract fun update(scan: ScanEntity)

    @Update(entity = ScanEntity::class)
    abstract fun updateProgress(update: ScanEntity.ScanProgressUpdate)

    @Update(entity = ScanEntity::class)
    abstract fun updateAccount(update: ScanEntity.UpdateAccount)

    @Query("DELETE FROM scan_store WHERE id = :id")
    abstract fun deleteBy(id: Long)

    @Query("DELETE FROM scan_store WHERE event = :event AND user = :user AND scanId IN (:ids)")
    abstract fun deleteById(event: Long, user: Long, ids: List<Long>)

    @Query("DELETE FROM scan_store WHERE event = :event AND barcode = :barcode AND sendProgress = 'AnyCode'")
    abstract fun removeAnyCodeScan(barcode: String, event: Long)

    @Transaction
    @Query("SELECT * FROM scan_store ORDER BY time")
    abstract fun scansToSend(): List<ScanProductsModel>

    @Transaction
    @Query("SELECT * FROM scan_store WHERE event = :event AND user = :user ORDER BY time")
    abstract fun getAllScansList(event: Long, user: Long): List<ScanProductsModel>

    @RawQuery
    abstract fun accountIds(query: SupportSQLiteQuery): List<Long>

    /**
     * Scanned account ids with no local account row (nor, in co-located mode, external account row).
     */
    open fun getUndefinedAccounts(coLocatedMode: Boolean): List<Long> = accountIds(SimpleSQLiteQuery(
        "SELECT DISTINCT account FROM scan_store WHERE account IS NOT NULL AND account NOT IN (SELECT id FROM accounts)" +
            if (coLocatedMode) " AND account NOT IN (SELECT id FROM external_accounts)" else ""
    ))
}
