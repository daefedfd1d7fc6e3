/*
 * A zero-argument function that, when run, reads the repository's products value and passes it to
 * the callback, even if it is null.
 */
package com.teldelor.demo.tools.repository

import com.teldelor.demo.filterable.manager.FilterDataModel

internal class ProductsDelivery(
    private val callback: (FilterDataModel.Product?) -> Unit,
    private val repository: FilterRepository,
) : () -> Unit {
    override fun invoke() {
        callback(repository.products)
    }
}
