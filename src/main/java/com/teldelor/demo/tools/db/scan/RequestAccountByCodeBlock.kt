/*
 * Looks up a person on the remote API by barcode, with the caller passing user, token and event
 * directly instead of through a scan entity.
 */
package com.teldelor.demo.tools.db.scan

import com.teldelor.demo.tools.db.pojo.AccountPojo

/**
 * Requests an Account/Pojo from the remote API by barcode.
 */
internal class RequestAccountByCodeBlock(
    private val repository: ScanRepositoryImpl,
    private val user: Long,
    private val token: String,
    private val event: Long,
    private val barcode: String
) {
    suspend fun execute(): AccountPojo? {
        // The nullable result is passed back unchanged and is not stored locally here.
        return repository.api.getPersonByBarcode(
            user = user,
            token = token,
            event = event,
            barcode = barcode
        )
    }
}
