/*
 * Toggles every other-source product id in or out of selectedProducts while holding
 * lockGuestProducts.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel

internal suspend fun MeetingWizardViewModel.chooseOtherProducts(count: Int, size: Int) {
    synchronized(lockGuestProducts) {
        val productSet = productsOtherSource?.map(ProductSimpleDbModel::id)
        productSet?.let {
            val set = selectedProducts.toMutableList()
            // When count equals size (e.g. 4 and 4) these ids are removed; otherwise they are
            // appended, and duplicates remain until distinct.
            if (count == size) set.removeAll(productSet) else set.addAll(productSet)
            selectedProducts = set.distinct()
        }
    }
}
