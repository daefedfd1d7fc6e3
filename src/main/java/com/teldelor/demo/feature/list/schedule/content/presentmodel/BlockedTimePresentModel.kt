/*
 * Holds one blocked-time card: start and end place it among overlapping cards through
 * ScheduleItemInterface, CalendarPresentModel treats it as the same row as another blocked time
 * with the same id, and payloadBy gives the binding payload.
 */
package com.teldelor.demo.feature.list.schedule.content.presentmodel

import com.teldelor.demo.feature.list.core.EqualsInterface
import com.teldelor.demo.feature.list.schedule.content.holder.ScheduleBlockedTimePayload
import com.teldelor.demo.feature.list.schedule.content.layoutmanager.ScheduleItemInterface
import com.teldelor.demo.feature.list.sessions.model.AccountLiteDbModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.session.SessionTimeContainer

/**
 * A blocked-time card: the team members it applies to and who created it.
 */
data class BlockedTimePresentModel(
    override val id: Long,
    val title: String?,
    val description: String?,
    val time: SessionTimeContainer,
    val color: Int,
    val members: List<AccountLiteDbModel>,
    val createdByAccount: AccountLiteDbModel?,
    override val start: Int,
    override val end: Int,
    val colors: ColorsConfig,
) : CalendarPresentModel(), ScheduleItemInterface {
    /**
     * Ignores other and always carries title, time, members, creator and color; description,
     * colors, start and end are not part of the payload.
     */
    override fun payloadBy(other: EqualsInterface?) =
        ScheduleBlockedTimePayload(title, time, members, createdByAccount, color)
}
