/*
 * Stores a loaded own-exhibitor product list, sorted by productComparator, in productsOwnSource,
 * then calls updateProductsOwn.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel
import timber.log.Timber

internal suspend fun MeetingWizardViewModel.productsByOwnExhibitorLoaded(id: Long, list: List<ProductSimpleDbModel>) {
    Timber.tag(MeetingWizardViewModel.TAG).d("productsByOwnExhibitor.collect -> id: $id -> list: $list")
    productsOwnSource = list.sortedWith(productComparator)
    updateProductsOwn()
}
