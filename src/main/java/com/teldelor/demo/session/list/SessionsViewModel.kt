package com.teldelor.demo.session.list

import androidx.lifecycle.viewModelScope
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableViewModel
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import com.teldelor.demo.tools.utils.links.QueryFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime

/**
 * A filterable list of sessions by day. The filters arrive in the order of their sections, the
 * start query filters are checked on them once, and the list is filtered by the checked groups.
 */
abstract class SessionsViewModel(
    listFragmentClass: String,
    preFilters: List<QueryFilter>? = null,
) : FilterableViewModel<SessionSealed>(listFragmentClass, preFiltersList = preFilters) {

    // the filters checked on the received filters
    val channelSelectedFilters = MutableStateFlow<Map<Int, Set<FilterModel>>>(emptyMap())

    // the day of the given days to show first, null when none is chosen
    abstract suspend fun dayToSelect(list: List<ZonedDateTime>): ZonedDateTime?

    init {
        channelSelectedFilters.drop(1).onEach { selected ->
            checkedFilterList.clear()
            checkedFilterList.putAll(selected)
            prepareData(isFilterCleared = selected.isEmpty())
        }.launchIn(viewModelScope)
    }

    override fun onFiltersReceived(filter: FilterDataModel) {
        viewModelScope.launch {
            val filterList = arrayListOf<FilterModel>()
            withContext(contextDefault) {
                applyFiltersReceived(this@SessionsViewModel, filter, filterList)
            }
            _filterList.value = filterList
        }
    }

    override suspend fun doFilter(
        checkedList: Map<Int, Set<FilterModel>>,
        source: List<FilterItemWrapper<SessionSealed>>
    ): List<FilterItemWrapper<SessionSealed>> =
        withContext(contextDefault) {
            filterSessionsList(checkedList, source, this@SessionsViewModel).orEmpty()
        }
}
