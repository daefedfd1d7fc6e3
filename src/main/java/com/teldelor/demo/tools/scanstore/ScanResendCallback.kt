package com.teldelor.demo.tools.scanstore

import kotlin.jvm.internal.Ref

/**
 * Passes the bulk store result to the callback.
 */
internal class ScanResendCallback(
    private val callBack: (ScanBulkStoreResult) -> Unit,
    private val success: Ref.ObjectRef<ScanBulkStoreResult>,
) {
    /**
     * Reports the result to the callback
     */
    suspend operator fun invoke() {
        // The element is read when the callback runs, so it reports the value last assigned to the
        // shared ref.
        callBack(success.element)
    }
}
