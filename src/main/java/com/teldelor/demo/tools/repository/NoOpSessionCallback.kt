/*
 * A singleton Session callback that ignores its argument, for callers that must pass a callback.
 */
package com.teldelor.demo.tools.repository

import com.teldelor.demo.filterable.manager.FilterDataModel

internal object NoOpSessionCallback : (FilterDataModel.Session) -> Unit {
    override fun invoke(session: FilterDataModel.Session) {}
}
