package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.filterselection.FilterModel

/**
 * Duplicate filters within a group collapse into one set entry; an empty input gives an empty map.
 */
internal suspend fun PagedListViewModel<*>.checkedFiltersByGroup(checked: List<FilterModel>): Map<Int, HashSet<FilterModel>> {
    // Groups the checked filters by their group id while holding the view model's lock
    return synchronized(this) {
        checked.groupBy { it.groupId }
            .mapValues { source -> HashSet<FilterModel>(source.value) }
    }
}
