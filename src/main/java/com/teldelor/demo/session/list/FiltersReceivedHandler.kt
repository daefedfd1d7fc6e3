/*
 * A function object that passes received filter data to the view model only while the weak
 * reference still holds it; otherwise the data is dropped.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.libraries.utils.extension.WeakRef

class FiltersReceivedHandler(
    private val weakSelfDelegate: WeakRef<SessionsViewModel>,
) : (FilterDataModel) -> Unit {
    override fun invoke(model: FilterDataModel) {
        val weakSelf by weakSelfDelegate
        weakSelf?.onFiltersReceived(model)
    }
}
