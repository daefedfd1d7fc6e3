/*
 * A zero-argument function that, when run, reads the repository's current value and passes it to
 * the callback, even if it is null. The value is read on each call, not when the object is built.
 */
package com.teldelor.demo.tools.repository

import com.teldelor.demo.filterable.manager.FilterDataModel

internal class OnDemandExhibitorEventsDelivery(
    private val callback: (FilterDataModel.ExhibitorEvent?) -> Unit,
    private val repository: FilterRepository,
) : () -> Unit {
    override fun invoke() {
        callback(repository.exhibitorEvents)
    }
}
