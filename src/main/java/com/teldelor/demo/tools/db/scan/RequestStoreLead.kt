/*
 * Sends a lead scan to the remote API, passing the scan data twice: as separate call arguments and
 * inside a LeadScanRequestModel body, with products and question answers reshaped first.
 */
package com.teldelor.demo.tools.db.scan

import com.teldelor.demo.tools.db.scan.model.LeadScanRequestModel

/**
 * Requests storing of a lead scan via the remote API.
 */
internal class RequestStoreLead(
    private val badge: ScanEntity,
    private val products: List<Long>?,
    private val questions: Map<String, Any>?,
    private val repository: ScanRepositoryImpl
) {

    suspend fun execute(): ScanResponseContainer {

        // Joins product ids with the default separator, so [3, 7] becomes "3, 7", and a null list
        // becomes an empty string.
        val sectionsStr = products?.joinToString { it.toString() } ?: ""

        // Filter out empty values
        val response = questions?.filterValues { value ->
            value.toString().isNotEmpty()
        } ?: emptyMap()

        // In the body, an empty product list is sent as null, while the string argument for an
        // empty list stays empty. Questions whose value prints as an empty string are left out,
        // and a null map is sent as an empty map.
        val requestModel = LeadScanRequestModel(
            event = badge.event,
            place = badge.place,
            user = badge.user,
            token = badge.token,
            time = badge.time.toInstant().epochSecond,
            account = badge.account,
            barcode = badge.barcode,
            enteredBy = badge.user,
            category = badge.category,
            status = badge.statusNew,
            contacted = badge.contacted,
            hot = badge.hot,
            products = products?.takeIf { it.isNotEmpty() },
            note = badge.note,
            scanId = badge.scanId,
            questions = response
        )

        // Time goes out as epoch seconds, and the scan's user also fills teamMember. A null note
        // becomes an empty string in the argument but stays null in the body.
        return repository.api.storeScanBadgeTeam(
            event = badge.event,
            place = badge.place,
            user = badge.user,
            token = badge.token,
            time = badge.time.toInstant().epochSecond,
            badgeId = badge.badgeId,
            barcode = badge.barcode,
            teamMember = badge.user,
            category = badge.category,
            isNew = badge.statusNew,
            contacted = badge.contacted,
            rate = badge.hot,
            products = sectionsStr,
            notes = badge.note.orEmpty(),
            scanId = badge.scanId,
            body = requestModel
        )
    }
}
