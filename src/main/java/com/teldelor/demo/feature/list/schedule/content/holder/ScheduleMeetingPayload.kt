/*
 * Holds the data for binding a meeting row and precomputes one comma-separated string of
 * participant titles, your side first and the other side after.
 */
package com.teldelor.demo.feature.list.schedule.content.holder

import com.teldelor.demo.feature.list.sessions.model.AccountLiteDbModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.session.SessionLocationContainer
import com.teldelor.demo.models.session.SessionTimeContainer

data class ScheduleMeetingPayload(
    val title: CharSequence?,
    val timeContainer: SessionTimeContainer?,
    val backgroundColor: Int?,

    val participantsYourSide: List<AccountLiteDbModel>?,
    val participantsOtherSide: List<AccountLiteDbModel>?,
    val location: SessionLocationContainer?,
    val colors: ColorsConfig?,
) {
    /**
     * Computed once at construction, with null lists treated as empty. For example, [A] on your
     * side and [B, C] on the other side give "A, B, C".
     */
    val allParticipants: String = (
        ( participantsYourSide.orEmpty().map { it.title } + participantsOtherSide.orEmpty().map { it.title }).joinToString(", ")
    )
}
