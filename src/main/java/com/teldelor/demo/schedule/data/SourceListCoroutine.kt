/*
 * Builds display copies of the wrappers. A non-null list first replaces sourceItems, and otherwise
 * the stored sourceItems are used. Each copy gets the timestamp, and interaction is enabled only
 * when a user is present.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

internal fun <T : SessionSealed> ScheduleListViewModel<T>.sourceList(
    listWrapper: List<FilterItemWrapper<T>>?,
    user: AccountEntity?,
    timeStamp: Long
) = (listWrapper?.apply { sourceItems = this } ?: sourceItems).map { it.copy(
    colorLastTime = timeStamp,
    enableInteraction = InteractionContainer(user != null)
) }
