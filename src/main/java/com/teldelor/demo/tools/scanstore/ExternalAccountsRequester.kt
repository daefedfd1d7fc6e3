package com.teldelor.demo.tools.scanstore

import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.AccountExternalEntity

/**
 * Requests accounts by barcodes, which are not stored in the local database
 */
internal class ExternalAccountsRequester(
    private val manager: ScanStoreManager,
    private val coLocatedMode: Boolean,
    private val event: Long,
    private val user: Long,
    private val token: String,
) {
    /**
     * Requests accounts by barcodes and stores the received external and regular accounts
     */
    suspend operator fun invoke() {
        val undefinedAccounts = manager.repository.getUndefinedAccounts(coLocatedMode)
        val accounts = manager.repository.requestUndefinedAccounts(event, user, token, undefinedAccounts)
        // store accounts
        val extAccounts = accounts.mapNotNull { it as? AccountExternalEntity }
        // Empty lists skip the insert call entirely.
        if (extAccounts.isNotEmpty()) {
            manager.repository.insertExternalAccounts(extAccounts)
        }
        val defAccounts = accounts.mapNotNull { it as? AccountEntity }
        if (defAccounts.isNotEmpty()) {
            manager.repository.insertAccounts(defAccounts)
        }
    }
}
