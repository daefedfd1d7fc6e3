/*
 * Holds the filter list for the filter screen; its factory builds the model from a nullable list,
 * using an empty list when none is given.
 */
package com.teldelor.demo.floorplan.filters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.filterable.filterselection.FilterModel

class FloorPlanFilterViewModel(
    private var filters: List<FilterModel>
) : ViewModel() {

    class ViewModelFactory(
        private var filters: List<FilterModel>?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The factory hands its list to the first create call only and then drops it, so later
            // calls build a model with an empty list.
            val safeFilters = filters ?: emptyList()
            filters = null

            if (modelClass.isAssignableFrom(FloorPlanFilterViewModel::class.java)) {
                return FloorPlanFilterViewModel(safeFilters) as T
            }
            // Any other requested class gets IllegalArgumentException.
            throw IllegalArgumentException(("ViewModel Not Found"))
        }
    }
}
