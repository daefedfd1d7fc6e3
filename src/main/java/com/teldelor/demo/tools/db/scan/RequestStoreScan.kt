/*
 * Stores a visitor scan through the remote API, sending the event, place, user, token, account,
 * barcode and time both as call arguments and in a VisitorScanRequestModel body.
 */
package com.teldelor.demo.tools.db.scan

import com.teldelor.demo.tools.db.scan.model.VisitorScanRequestModel

/**
 * Requests store of visitor scan from the remote API.
 */
internal class RequestStoreScan(
    private val scan: ScanEntity,
    private val repository: ScanRepositoryImpl
) {
    suspend fun execute(): ScanResponseContainer {
        // The scan time is converted to whole epoch seconds twice, once for the argument and once
        // for the body, so both carry the same value.
        return repository.api.storeScanBadge(
            event = scan.event,
            place = scan.place,
            user = scan.user,
            token = scan.token,
            accountId = scan.account,
            barcode = scan.barcode,
            time = scan.time.toInstant().epochSecond,
            body = VisitorScanRequestModel(
                event = scan.event,
                place = scan.place,
                user = scan.user,
                token = scan.token,
                account = scan.account,
                barcode = scan.barcode,
                time = scan.time.toInstant().epochSecond
            )
        )
    }
}
