/*
 * Holds one meeting card with the user's side and the other side. start and end place it through
 * ScheduleItemInterface, and rows of this kind match by id.
 */
package com.teldelor.demo.feature.list.schedule.content.presentmodel

import com.teldelor.demo.feature.list.core.EqualsInterface
import com.teldelor.demo.feature.list.schedule.content.holder.ScheduleMeetingPayload
import com.teldelor.demo.feature.list.schedule.content.layoutmanager.ScheduleItemInterface
import com.teldelor.demo.feature.list.sessions.model.AccountLiteDbModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.session.SessionLocationContainer
import com.teldelor.demo.models.session.SessionTimeContainer

/**
 * A meeting card: the user's side and the other side.
 */
data class MeetingPresentModel(
    override val id: Long,
    val subject: String?,
    val time: SessionTimeContainer,
    val color: Int,
    val yourSide: List<AccountLiteDbModel>,
    val otherSide: List<AccountLiteDbModel>,
    val location: SessionLocationContainer,
    override val start: Int,
    override val end: Int,
    val colors: ColorsConfig,
) : CalendarPresentModel(), ScheduleItemInterface {
    /**
     * Ignores other and passes subject, time, color, both sides, location and colors in that
     * order; id, start and end are not part of the payload.
     */
    override fun payloadBy(other: EqualsInterface?) =
        ScheduleMeetingPayload(subject, time, color, yourSide, otherSide, location, colors)
}
