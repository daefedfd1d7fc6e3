/*
 * A singleton Delegate callback that ignores its argument, for callers that must pass a callback.
 */
package com.teldelor.demo.tools.repository

import com.teldelor.demo.filterable.manager.FilterDataModel

internal object NoOpDelegateCallback : (FilterDataModel.Delegate) -> Unit {
    override fun invoke(delegate: FilterDataModel.Delegate) {}
}
