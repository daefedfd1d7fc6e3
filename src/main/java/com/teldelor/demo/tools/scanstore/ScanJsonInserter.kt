package com.teldelor.demo.tools.scanstore

import com.teldelor.demo.tools.db.pojo.UserScanPojo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes scans by full match of scan, barcode, timestamp and ids of user, account and event
 */
internal class ScanJsonInserter(
    private val scan: UserScanPojo,
    private val manager: ScanStoreManager,
    private val event: Long,
    private val user: Long,
) {
    /**
     * Removes stored scans matching the given scan
     */
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Without a scanId, a match on barcode alone within this event and user is dropped.
            // Its products are not removed here.
            if (scan.scanId == null) {
                val existingScanId = manager.dbScan.scanDAO().getScanByAnyBarcode(event, user, scan.barcode)
                if (existingScanId != null) {
                    // drop existing scan
                    manager.dbScan.scanDAO().deleteBy(existingScanId.toLong())
                }
            } else {
                val existingScanId = manager.dbScan.scanDAO().getScanIdBy(
                    event, user, scan.account?.id ?: scan.accountId, scan.barcode, scan.time
                )
                if (existingScanId != null) {
                    // drop existing scan and it products
                    manager.dbScan.runInTransaction {
                        manager.dbScan.scanDAO().deleteBy(existingScanId.toLong())
                        manager.dbScan.productDAO().removeByScan(existingScanId.toLong())
                    }
                }
            }
        }
    }
}
