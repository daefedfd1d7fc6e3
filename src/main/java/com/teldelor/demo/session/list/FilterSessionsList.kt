/*
 * Narrows sessions with grouped filters. Within a group, the matches of each filter are merged as
 * a union. Each group then filters the previous group's output, so the groups combine as an
 * intersection. An empty map returns the input unchanged, and empty groups are skipped.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

internal fun filterSessionsList(
    filters: Map<Int, Set<FilterModel>>,
    sessions: List<FilterItemWrapper<SessionSealed>>?,
    model: SessionsViewModel,
): List<FilterItemWrapper<SessionSealed>>? {
    if (filters.isEmpty()) {
        return sessions
    }
    var filteredItems: List<FilterItemWrapper<SessionSealed>>? = sessions
    for ((_, group) in filters) {
        if (group.isNotEmpty()) {
            // A HashSet drops a session that matches several filters of one group, but the result
            // keeps no order.
            val items = HashSet<FilterItemWrapper<SessionSealed>>()
            for (filter in group) {
                // Once a non-empty group is applied, null sessions become an empty list, not null.
                val mapped = model.applyFilterModel(filter, filteredItems.orEmpty())
                if (mapped != null) {
                    items.addAll(mapped)
                }
            }
            filteredItems = items.toList()
        }
    }
    return filteredItems
}
