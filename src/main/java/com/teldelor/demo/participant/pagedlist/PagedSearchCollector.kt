/*
 * Wraps each page of account results for display and publishes it on the view model. Excluded ids,
 * user, config and color stamp are read once per call, so later changes reach items only on the
 * next invocation. mapLatest and collectLatest drop work on an older PagingData when a newer one
 * arrives.
 */
package com.teldelor.demo.participant.pagedlist

import androidx.paging.PagingData
import androidx.paging.map
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest

internal class PagedSearchCollector(
        private val viewModel : PersonPagedListViewModel
) {
    suspend operator fun invoke(searchPagedList: Flow<PagingData<AccountPagedModel>>) {
        val excluded = viewModel.excluded
        val user = AppDelegate.instance.user
        val config = viewModel.config
        // A null config counts as connections disabled.
        val enableConnection = config?.isEnableConnection == true
        val showPlaceholders = AppDelegate.instance.config?.showImagePlaceholders == true
        val stamp = viewModel.colorLastTime
        val userAccountId = user?.accountId
        searchPagedList
                .mapLatest { pagingData ->
                    pagingData.map { item ->
                        val isFollowed = excluded.indexOfFirst { it == item.id } > -1
                        // False with no signed-in account or on the user's own item; otherwise
                        // true if followed or connections enabled, e.g. an unfollowed item with
                        // connections off gives false.
                        val isEnabledMenu = userAccountId != null && item.accountId != userAccountId && (isFollowed || enableConnection)
                        // last parameter - for autoColorsUpdating
                        FilterItemWrapper(item, enableInteraction = InteractionContainer(isEnabledMenu, true, true), showPlaceholder = showPlaceholders, colorLastTime = stamp)
                    }
                }
                .collectLatest {
                    viewModel._presentedPagingData.value = it
                }
    }

}
