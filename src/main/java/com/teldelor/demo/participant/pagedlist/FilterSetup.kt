/*
 * Marks the ids of hidden-delegate categories as disabled, sets the filtered flag from the
 * pre-filters, and, outside embedded views, requests filters tagged with those ids.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity
import com.teldelor.libraries.utils.extension.weak

internal fun PersonPagedListViewModel.applyVisitorCategories(
    categories: List<VisitorCategoryEntity>,
    disabledCategories: MutableList<Long>,
) {
    // Appends to the caller's list, so an id already present is added again.
    categories.forEach {
        if (it.hideDelegates) {
            disabledCategories.add(it.id)
        }
    }
    isFilteredList = !preFiltersList.isNullOrEmpty()

    if (isEmbeddedView().not()) {
        // The callback reaches the view model only through this weak handle.
        val weakSelf by this.weak()
        getFiltersList { model ->
            weakSelf?.onFiltersReceived(model, disabledCategories)
        }
    }
}
