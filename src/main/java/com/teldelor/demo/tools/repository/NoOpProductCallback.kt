/*
 * A singleton Product callback that ignores its argument, for callers that must pass a callback.
 */
package com.teldelor.demo.tools.repository

import com.teldelor.demo.filterable.manager.FilterDataModel

internal object NoOpProductCallback : (FilterDataModel.Product) -> Unit {
    override fun invoke(product: FilterDataModel.Product) {}
}
