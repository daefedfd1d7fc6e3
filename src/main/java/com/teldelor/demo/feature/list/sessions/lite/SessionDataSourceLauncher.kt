/*
 * Cancels both session jobs, then collects the session-only start list for the account's category
 * with an empty query and no filters, passing every emitted list to prepareDays in the given
 * scope.
 */
package com.teldelor.demo.feature.list.sessions.lite

import com.teldelor.demo.feature.list.sessions.SessionListPresentType
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun SessionsPagedLiteViewModel.onUserAccount(
    it: UserAccount?,
    viewModelScope: CoroutineScope
) {
    fun prepareSessionDataSource() {
        sessionDataSourceJob?.cancel()
        sessionDaysJob?.cancel()
        // Kinds are read from the app's account state, split on commas and trimmed, or left empty
        // when absent.
        sessionDaysJob = pagedRepo.sessionsStartList(
            it?.account?.category,
            SessionListPresentType.SessionOnly,
            "",
            emptyMap(),
            appDelegate.userAccountState.value?.kinds?.split(",")?.map { it.trim() }.orEmpty()
        ).onEach(this::prepareDays).launchIn(viewModelScope)
    }
    prepareSessionDataSource()
}
