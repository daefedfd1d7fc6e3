/*
 * Merges favorite sessions and favorite meetings into one SessionSealed list and emits it once,
 * with sessions first and then meetings in their given order.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import kotlinx.coroutines.flow.FlowCollector

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun FlowCollector<List<SessionSealed?>>.emitFavoritesSessionMeetings(
    favoriteSessions: List<SessionDbModel>,
    favoriteMeetings: List<MeetingDbModel>
) = emit(
    buildList {
        addAll(favoriteSessions)
        addAll(favoriteMeetings)
    }
)
