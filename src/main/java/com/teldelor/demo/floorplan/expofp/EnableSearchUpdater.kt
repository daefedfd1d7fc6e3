/*
 * Callable that takes present items and updates the view model's search-enabled flag.
 */
package com.teldelor.demo.floorplan.expofp

import com.teldelor.demo.tools.db.entity.helpers.PresentItem

class EnableSearchUpdater(
    private val enabled: Boolean,
    private val viewModel: ExpoFPViewModel
) : (List<PresentItem>) -> Unit {
    override fun invoke(items: List<PresentItem>) {
        // Search is on only if the flag is set and items exist.
        viewModel._enableSearch.value = enabled && items.isNotEmpty()
    }
}
