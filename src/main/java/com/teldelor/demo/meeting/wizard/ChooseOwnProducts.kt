/*
 * Does the same toggle for own-source product ids, guarded by lockHostProducts instead.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel

internal suspend fun MeetingWizardViewModel.chooseOwnProducts(count: Int, size: Int) {
    synchronized(lockHostProducts) {
        val productSet = productsOwnSource?.map(ProductSimpleDbModel::id)
        // A null source leaves the selection unchanged.
        productSet?.let {
            val set = selectedProducts.toMutableList()
            if (count == size) set.removeAll(productSet) else set.addAll(productSet)
            // distinct drops ids that addAll appended although they were already selected.
            selectedProducts = set.distinct()
        }
    }
}
