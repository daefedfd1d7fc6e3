/*
 * A singleton Exhibitor callback that ignores its argument, for callers that must pass a callback.
 */
package com.teldelor.demo.tools.repository

import com.teldelor.demo.filterable.manager.FilterDataModel

internal object NoOpExhibitorCallback : (FilterDataModel.Exhibitor) -> Unit {
    override fun invoke(exhibitor: FilterDataModel.Exhibitor) {}
}
