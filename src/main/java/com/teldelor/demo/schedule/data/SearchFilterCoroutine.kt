/*
 * Filters wrappers by search text through searchText. A null or empty query keeps every wrapper
 * but resets its itemParameter to 0 in place, so the caller's own wrapper objects are changed.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

internal fun <T : SessionSealed> ScheduleListViewModel<T>.filterBySearch(searchText: String?, sourceItems: List<FilterItemWrapper<T>>) =
        if (searchText.isNullOrEmpty()) sourceItems
            .onEach { it.itemParameter = 0 }
        else sourceItems.filter { searchText(it, searchText) }
