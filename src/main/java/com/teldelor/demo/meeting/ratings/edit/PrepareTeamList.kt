package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity

/**
 * Method used inside `prepareTeamList` to set current team persons
 *
 * @param team meeting team members
 * @param ratings already saved meeting rating details
 */
internal fun prepareTeamList(
    team: List<Account>,
    model: MeetingRatingViewModel,
    ratings: List<UserMeetingRatingEntity>?
): List<Account> {
    // prepare meeting rating map for user with account ids
    team.forEach {
        // Uses the saved rating for this account if present, else a new blank entity, so every
        // member gets a map entry.
        model.ratingsMap[it] = ratings?.firstOrNull { rating ->
            rating.account == it.id
        } ?: UserMeetingRatingEntity(
            meeting = model.meetingId,
            account = it.id
        )
    }
    // Returns a new sorted list; the team list passed in is unchanged.
    return team.sortedWith(AccountTitleComparator())
}
