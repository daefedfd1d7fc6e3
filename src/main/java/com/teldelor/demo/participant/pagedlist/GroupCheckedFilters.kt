/*
 * Groups checked filters into sets keyed by group id, building a new insertion-ordered map while
 * holding the view model's lock.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.filterable.filterselection.FilterModel

internal fun PersonPagedListViewModel.groupCheckedFilters(checked: List<FilterModel>): LinkedHashMap<Int, HashSet<FilterModel>> {
    return synchronized(this) {
        val map = linkedMapOf<Int, HashSet<FilterModel>>()
        checked.forEach { f ->
            val existed = map[f.groupId]
            if (existed != null) {
                // A filter equal to one already in its group is not added twice.
                existed.add(f)
            } else {
                val set = hashSetOf<FilterModel>()
                set.add(f)
                map[f.groupId] = set
            }
        }
        map
    }
}
