/*
 * Starts collecting the given exhibitor's products in the supplied scope, with upstream work on
 * the IO dispatcher. Each emitted list is sorted with productComparator, stored in
 * productsOtherSource, and then updateProductsOther is called. Nothing starts when repository or
 * the returned flow is null.
 */
package com.teldelor.demo.meeting.wizard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

internal fun MeetingWizardViewModel.productsByOtherExhibitor(scope: CoroutineScope, id: Long) {
    Timber.tag(MeetingWizardViewModel.TAG).d("productsByOtherExhibitor($id)")
    repository?.let { repo ->
        repo
            .productsByExhibitorSimple(id)
            ?.flowOn(Dispatchers.IO)
            ?.onEach { list ->
                Timber.tag(MeetingWizardViewModel.TAG).d("productsByOtherExhibitor.collect -> id: $id -> list: $list")
                productsOtherSource = list.sortedWith(productComparator)
                updateProductsOther()
            }
            ?.launchIn(scope)

    }
}
