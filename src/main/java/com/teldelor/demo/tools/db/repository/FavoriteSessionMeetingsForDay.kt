/*
 * Sends one list that holds every favorite session followed by every favorite meeting, in a single
 * emit to the receiving collector.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import kotlinx.coroutines.flow.FlowCollector

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun FlowCollector<List<SessionSealed?>>.emitFavoriteSessionMeetingsForDay(
    favoriteSessions: List<SessionDbModel>,
    favoriteMeetings: List<MeetingDbModel>
) = emit(
    buildList {
        // Sessions always come before meetings, and two empty inputs still emit an empty list.
        addAll(favoriteSessions)
        addAll(favoriteMeetings)
    }
)
