/*
 * Sends a scan through the repository and stores the request result. If sending failed, it also
 * keeps a local copy. It then gives the stored scan's id and barcode to the callback on the main
 * thread. The store step must follow the send, because it takes the request's result.
 */
package com.teldelor.demo.tools.scanstore

import android.util.Log
import com.teldelor.demo.tools.db.scan.ScanEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ScanStoreManager.saveScanAndNotify(
    scan: ScanEntity,
    products: List<Long>,
    questions: Map<String, Any>,
    callBack: (scanId: Long, barcode: String) -> Unit,
) {
    val scanRequestResult = repository.sendScanRequest(scan, products, questions).also {
        Log.d(ScanStoreManager.TAG, "scanRequestResult: $it")
    }
    val storedScan = repository.storeScan(scanRequestResult, products, questions).also {
        Log.d(ScanStoreManager.TAG, "storedScan: $it")
    }
    // A missing server scan id or a connection error both count as an unsent scan.
    if (scanRequestResult.scanId == null || scanRequestResult.sendProgress == ScanError.InternetConnection) {
        // keep a new local copy of the scan
        storeToScanDb(scanRequestResult.copy(id = 0L), products, questions)
    }
    withContext(Dispatchers.Main) {
        callBack.invoke(storedScan.id, storedScan.barcode.orEmpty())
    }
}
