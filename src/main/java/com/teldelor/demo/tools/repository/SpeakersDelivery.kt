/*
 * A zero-argument function that, when run, reads the repository's speakers value and passes it to
 * the callback, even if it is null.
 */
package com.teldelor.demo.tools.repository

import com.teldelor.demo.filterable.manager.FilterDataModel

internal class SpeakersDelivery(
    private val callback: (FilterDataModel.Speaker?) -> Unit,
    private val repository: FilterRepository,
) : () -> Unit {
    override fun invoke() {
        callback(repository.speakers)
    }
}
