/*
 * Stores one account in the local database by upserting it through the DAO that matches its
 * concrete type, so a single call site can handle either kind of account.
 */
package com.teldelor.demo.tools.db.scan

import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.AccountEntitySealed
import com.teldelor.demo.tools.db.entity.common.AccountExternalEntity

/**
 * Upserts an Account/Person record into the matching local DAO.
 */
internal class InsertAccountBlock(
    private val account: AccountEntitySealed,
    private val repository: ScanRepositoryImpl
) {

    suspend fun execute() {
        // Any other subtype of AccountEntitySealed is skipped, so nothing is written and no error
        // is raised.
        when (account) {
            is AccountEntity -> repository.db.accountDao().upsert(account)
            is AccountExternalEntity -> repository.db.accountExternalDao().upsert(account)
            else -> {
                // no-op
            }
        }
    }
}
