/*
 * Passes the model straight to the callback, on the caller's thread.
 */
package com.teldelor.demo.tools.scanstore

import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel

internal fun ScanStoreManager.notifyLocalScanUpdated(
    callback: (ScanAccountDbModel) -> Unit,
    modelToReturn: ScanAccountDbModel
) {
    callback.invoke(modelToReturn)
}
