/*
 * Holds one session card: start and end, in minutes of the day, place it among overlapping cards
 * through ScheduleItemInterface, rows of this kind match by id, and payloadBy gives the payload
 * used to bind it.
 */
package com.teldelor.demo.feature.list.schedule.content.presentmodel

import com.teldelor.demo.feature.list.core.EqualsInterface
import com.teldelor.demo.feature.list.schedule.content.holder.ScheduleSessionPayload
import com.teldelor.demo.feature.list.schedule.content.layoutmanager.ScheduleItemInterface
import com.teldelor.demo.feature.list.sessions.model.AccountLiteDbModel
import com.teldelor.demo.feature.list.sessions.model.SponsorLiteDbModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.session.SessionLocationContainer
import com.teldelor.demo.models.session.SessionTimeContainer

/**
 * A session card, start..end in minutes of the day.
 */
data class SessionPresentModel(
    override val id: Long,
    val title: String?,
    val time: SessionTimeContainer,
    val color: Int,
    val speakers: List<AccountLiteDbModel>,
    val moderators: List<AccountLiteDbModel>,
    val sponsors: List<SponsorLiteDbModel>,
    val location: SessionLocationContainer,
    override val start: Int,
    override val end: Int,
    val colors: ColorsConfig,
) : CalendarPresentModel(), ScheduleItemInterface {
    /**
     * Ignores other. location goes before color to follow the payload's parameter order, and color
     * becomes backgroundColor. Every field but title is non-null, so each one sets its views.
     */
    override fun payloadBy(other: EqualsInterface?) =
        ScheduleSessionPayload(title, time, location, color, speakers, moderators, sponsors, colors)
}
