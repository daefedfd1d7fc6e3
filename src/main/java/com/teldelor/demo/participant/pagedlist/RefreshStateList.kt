/*
 * Replaces the published refresh state with the given id list.
 */
package com.teldelor.demo.participant.pagedlist

internal fun PersonPagedListViewModel.updateRefreshStateList(list: List<Long>) {
    _refreshStateList.value = list
}
