/*
 * Holds one exhibitor event card: start and end place it among overlapping cards through
 * ScheduleItemInterface, rows of this kind match by id, and payloadBy turns its fields into a
 * ScheduleExhibitorEventPayload for binding.
 */
package com.teldelor.demo.feature.list.schedule.content.presentmodel

import com.teldelor.demo.feature.list.core.EqualsInterface
import com.teldelor.demo.feature.list.schedule.content.holder.ScheduleExhibitorEventPayload
import com.teldelor.demo.feature.list.schedule.content.layoutmanager.ScheduleItemInterface
import com.teldelor.demo.feature.list.sessions.model.AccountLiteDbModel
import com.teldelor.demo.feature.list.sessions.model.SponsorLiteDbModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.session.SessionLocationContainer
import com.teldelor.demo.models.session.SessionTimeContainer

/**
 * An exhibitor event card: the session card with the exhibitor and its contacts.
 */
data class EventPresentModel(
    override val id: Long,
    val title: String?,
    val time: SessionTimeContainer,
    val color: Int,
    val speakers: List<AccountLiteDbModel>?,
    val moderators: List<AccountLiteDbModel>?,
    val contacts: List<AccountLiteDbModel>,
    val sponsors: List<SponsorLiteDbModel>?,
    val location: SessionLocationContainer,
    val exhibitorTitle: String?,
    val exhibitorLocation: String?,
    val exhibitorLogo: AccountLiteDbModel?,
    override val start: Int,
    override val end: Int,
    val colors: ColorsConfig,
) : CalendarPresentModel(), ScheduleItemInterface {
    /**
     * Ignores other. Null speakers, moderators, sponsors, exhibitor title or exhibitor location
     * become empty, so those views are set to an empty value instead of being left unchanged. A
     * null exhibitorLogo stays null. color goes in as backgroundColor and exhibitorLogo as
     * exhibitorLogoContainer.
     */
    override fun payloadBy(other: EqualsInterface?) = ScheduleExhibitorEventPayload(
        title, time, location, color, speakers.orEmpty(), moderators.orEmpty(), sponsors.orEmpty(), colors,
        exhibitorTitle.orEmpty(), exhibitorLocation.orEmpty(), exhibitorLogo, contacts
    )
}
