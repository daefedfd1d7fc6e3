/*
 * A zero-argument function that, when run, reads the repository's sessions value and passes it to
 * the callback, even if it is null.
 */
package com.teldelor.demo.tools.repository

import com.teldelor.demo.filterable.manager.FilterDataModel

internal class SessionsDelivery(
    private val callback: (FilterDataModel.Session?) -> Unit,
    private val repository: FilterRepository,
) : () -> Unit {
    override fun invoke() {
        callback(repository.sessions)
    }
}
