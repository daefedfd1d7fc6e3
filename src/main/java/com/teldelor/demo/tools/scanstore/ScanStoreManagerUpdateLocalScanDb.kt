/*
 * Writes the local scan back with its send progress. If a matching global scan id was found, it
 * then either deletes that global scan with its products or writes the progress onto it. The local
 * scan's own scanId decides which: when it is set, the global copy is deleted.
 */
package com.teldelor.demo.tools.scanstore

import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.scan.ScanEntity

internal fun ScanStoreManager.applyLocalScanUpdate(
    localModel: ScanAccountDbModel,
    globalScan: Long?
) {
    val newSendProgress = if (
        localModel.scan.sendProgress == ScanError.InternetConnection && localModel.scan.sendProgress != ScanError.NotFound
    ) {
        localModel.scan.sendProgress
    } else {
        localModel.scan.sendProgress
    }
    // local change
    val localScan = localModel.scan.copy(sendProgress = newSendProgress)
    repository.updateLocalScan(localScan)
    // global change
    globalScan?.also { scanId ->
        if (localModel.scan.scanId != null) {
            // looks like local scan has scanId - delete scan + products
            dbScan.runInTransaction {
                dbScan.scanDAO().deleteBy(scanId)
                dbScan.productDAO().removeByScan(scanId)
            }
        } else {
            // set local error
            dbScan.scanDAO().updateProgress(
                ScanEntity.ScanProgressUpdate(
                    scanId,
                    newSendProgress
                )
            )
        }
    }
}
