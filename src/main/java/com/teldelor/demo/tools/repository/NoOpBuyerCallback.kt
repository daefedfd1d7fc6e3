/*
 * A singleton Buyer callback that ignores its argument, for callers that must pass a callback.
 */
package com.teldelor.demo.tools.repository

import com.teldelor.demo.filterable.manager.FilterDataModel

internal object NoOpBuyerCallback : (FilterDataModel.Buyer) -> Unit {
    override fun invoke(buyer: FilterDataModel.Buyer) {}
}
