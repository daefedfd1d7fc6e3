/*
 * A singleton ExhibitorEvent callback that ignores its argument, for callers that must pass a
 * callback.
 */
package com.teldelor.demo.tools.repository

import com.teldelor.demo.filterable.manager.FilterDataModel

internal object NoOpOnDemandExhibitorEventCallback : (FilterDataModel.ExhibitorEvent) -> Unit {
    override fun invoke(event: FilterDataModel.ExhibitorEvent) {}
}
