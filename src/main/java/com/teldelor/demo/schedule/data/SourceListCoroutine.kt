package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

private fun ScheduleListViewModel.sourceList(
    listWrapper: List<FilterItemWrapper<SessionSealed>>?,
    user: AccountEntity?,
    timeStamp: Long
) = (listWrapper?.apply { sourceItems = this } ?: sourceItems).map { it.copy(
    timeStamp = timeStamp,
    interactionContainer = InteractionContainer(user != null)
) }
