package com.teldelor.demo.tools.scanstore

import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel

/**
 * Matches on event, user, account, barcode and time. Null when no row matches.
 */
internal fun ScanStoreManager.findGlobalScanId(localModel: ScanAccountDbModel): Long? =
    dbScan.scanDAO().getScanIdBy(
        localModel.scan.event,
        localModel.scan.user,
        localModel.scan.account,
        localModel.scan.barcode,
        localModel.scan.time
    ) //null if no global scan for this scan
