package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.tools.db.entity.helpers.Account

/**
 * Method used inside `prepareMeeting` to set current persons
 *
 * @param persons current meeting team persons
 */
internal fun prepareMeetingSetPersons(
    model: MeetingRatingViewModel,
    persons: List<Account>?,
    person: Account?
) {
    // A null persons list is published as an empty list.
    model._teamPersons.value = persons ?: listOf()
    // With no person given, falls back to the first ratings map key; throws if the map is empty.
    val firstPerson = person ?: model.ratingsMap.entries.first().key
    model.selectedPerson = firstPerson
}
