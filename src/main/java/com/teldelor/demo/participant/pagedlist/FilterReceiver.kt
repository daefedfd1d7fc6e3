/*
 * Returns a filter callback that resolves the view model through the WeakRef on each call and
 * ignores the model when that yields null.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.libraries.utils.extension.WeakRef

internal fun PersonPagedListViewModel.filtersReceivedListener(
    weakSelf: WeakRef<PersonPagedListViewModel>,
): (FilterDataModel) -> Unit =
    { model ->
        val self by weakSelf
        self?.onFiltersReceived(model, null)
    }
