/*
 * Collects the repository's selected products for the meeting id on the given scope and hands each
 * emitted list to applySelectedProducts; nothing runs without a repository.
 */
package com.teldelor.demo.meeting.wizard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

internal fun MeetingWizardViewModel.selectedProductsForMeeting(id: Long, coroutineScope: CoroutineScope) {
    repository?.selectedProductsFroMeeting(id)
        ?.flowOn(Dispatchers.IO)
        ?.map { list -> applySelectedProducts(id, list) }
        ?.launchIn(coroutineScope)
}
