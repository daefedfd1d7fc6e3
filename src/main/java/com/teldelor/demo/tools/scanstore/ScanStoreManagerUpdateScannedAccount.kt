/*
 * Sets a scan's account, matched by the scan's row id, and returns the repository's result.
 */
package com.teldelor.demo.tools.scanstore

import com.teldelor.demo.tools.db.scan.ScanEntity

internal fun ScanStoreManager.updateScannedAccountNow(
    scan: ScanEntity,
    account: Long
) = repository.updateAccount(
    ScanEntity.UpdateAccount(
        scan.id,
        account
    )
)
