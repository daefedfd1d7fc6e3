/*
 * Looks up a session by id through dbRepository and returns its nullable result.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel

private suspend fun CalendarPagerViewModel.loadSession(id: Long): SessionDbModel? =
    dbRepository.sessionById(id)
