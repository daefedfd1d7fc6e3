/*
 * Builds the filter options for a raw item list and, when prefilters are pending, turns them into
 * the view model's checked filters. The prefilters are then dropped, so they are applied once
 * only. The built filter list is returned either way.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.libraries.utils.extension.getObjectScopeName
import kotlinx.coroutines.CoroutineScope

internal class PagedListViewModelFilters<T : FavoriteInterface>(
    private val model: PagedListViewModel<T>,
    private val list: MutableList<T>
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        model.prepareFiltersList(list).also { filtersList ->
            model.preFiltersList?.let { prefilter ->
                model.checkedFilterList.clear()
                val checkedFilters = HashMap<Int?, HashSet<FilterModel>>()
                // debug message, built but not used further
                "${scope.getObjectScopeName()}: prefilter: $prefilter"
                model.handlePrefilters(filtersList.orEmpty(), prefilter.toMutableList(), checkedFilters)
                // Groups with a null key are left out of checkedFilterList.
                checkedFilters.forEach { (group, filters) -> group?.let { model.checkedFilterList[it] = filters } }
                model.preFiltersList = null
            }
        }
}
