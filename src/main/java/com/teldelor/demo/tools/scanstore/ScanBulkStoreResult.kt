package com.teldelor.demo.tools.scanstore

/**
 * Result of re-sending all scans in one batch.
 */
sealed class ScanBulkStoreResult {
    object Success : ScanBulkStoreResult()
    class Error(val errors: List<ErrorRequest>) : ScanBulkStoreResult()
    class ErrorRequest(val message: String, val code: Int?) : ScanBulkStoreResult()
}
