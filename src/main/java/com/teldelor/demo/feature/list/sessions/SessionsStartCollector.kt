/*
 * Restarts the session-days query on each emission: it cancels both running jobs, reads the
 * current search and filter state, and starts collecting a fresh days flow in the given scope.
 */
package com.teldelor.demo.feature.list.sessions

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SessionsStartCollector (
    private val viewModel: SessionsPagedViewModel,
    private val scope: CoroutineScope
): suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val currentTimeMillis = System.currentTimeMillis()
        Log.d(SessionsPagedViewModel.TAG, "$currentTimeMillis#checkedFiltersFlow, currentSearchTextFlow")
        // Both jobs are cancelled first, so results from an older search or filter set cannot
        // arrive after the new query starts.
        viewModel.sessionDaysJob?.cancel()
        viewModel.sessionDataSourceJob?.cancel()
        // These values are read only once per call, so later changes take effect only on the next
        // invocation.
        val searchText = viewModel.currentSearchTextFlow.value
        val filters = viewModel.checkedFiltersFlow.value
        val kinds = viewModel.userKinds.value
        val listType = viewModel.listPresentType.value
        // Null filters or kinds are passed as empty lists.
        viewModel.sessionDaysJob = viewModel.pagedRepo.sessionsStartList(
            viewModel.userCategory,
            listType,
            searchText,
            filters.orEmpty(),
            kinds.orEmpty()
        ).onEach { list ->
            Log.d(SessionsPagedViewModel.TAG, "$currentTimeMillis#checkedFiltersFlow.onEach => sessionDays(map).onEach")
            // Each days emission is handled before startSessionDataSource runs, so every new days
            // list is followed by a data source start.
            viewModel.handleDaysLongList(list)
            viewModel.startSessionDataSource()
        }.launchIn(scope)
    }
}
