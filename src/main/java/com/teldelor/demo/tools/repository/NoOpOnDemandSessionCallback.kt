/*
 * A singleton Session callback that ignores its argument, for callers that must pass a callback.
 */
package com.teldelor.demo.tools.repository

import com.teldelor.demo.filterable.manager.FilterDataModel

internal object NoOpOnDemandSessionCallback : (FilterDataModel.Session) -> Unit {
    override fun invoke(session: FilterDataModel.Session) {}
}
