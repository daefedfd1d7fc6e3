/*
 * Fetches one account from the remote API, taking user, token, event and account id from the given
 * scan.
 */
package com.teldelor.demo.tools.db.scan

import com.teldelor.demo.tools.db.pojo.AccountPojo

/**
 * Requests an Account/Pojo from the remote API by id.
 */
internal class RequestAccountBlock(
    private val repository: ScanRepositoryImpl,
    private val scan: ScanEntity
) {

    suspend fun execute(): AccountPojo? {
        // Returns the API result unchanged, which can be null.
        return repository.api.accountById(
            user = scan.user,
            token = scan.token,
            event = scan.event,
            accountId = scan.account
        )
    }
}
