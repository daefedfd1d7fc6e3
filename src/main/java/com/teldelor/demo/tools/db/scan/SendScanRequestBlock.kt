package com.teldelor.demo.tools.db.scan

import com.teldelor.demo.tools.db.entity.common.AccountEntitySealed
import kotlin.jvm.internal.Ref

/**
 * Saves the scanned account locally when the scan belongs to the current event.
 */
internal class SendScanRequestBlock(
    private val repository: ScanRepositoryImpl,
    private val scanLocal: Ref.ObjectRef<ScanEntity>,
    private val account: AccountEntitySealed
) {
    suspend fun execute() {

        // The event is read from the ref when execute runs, not at construction. On a mismatch the
        // insert is skipped silently.
        if (repository.db.event == scanLocal.element.event) {
            // Save remote account to local DB for new scan item
            // Only save if the local DB holds the same event
            repository.insertAccount(account)
        }
    }
}
