/*
 * A singleton Brand callback that ignores its argument, for callers that must pass a callback.
 */
package com.teldelor.demo.tools.repository

import com.teldelor.demo.filterable.manager.FilterDataModel

internal object NoOpBrandCallback : (FilterDataModel.Brand) -> Unit {
    override fun invoke(brand: FilterDataModel.Brand) {}
}
