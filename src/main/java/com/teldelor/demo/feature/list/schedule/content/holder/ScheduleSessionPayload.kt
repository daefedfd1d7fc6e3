package com.teldelor.demo.feature.list.schedule.content.holder

import com.teldelor.demo.feature.list.sessions.model.AccountLiteDbModel
import com.teldelor.demo.feature.list.sessions.model.SponsorLiteDbModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.session.SessionLocationContainer
import com.teldelor.demo.models.session.SessionTimeContainer

/**
 * What a session card shows; a null field leaves its views unchanged.
 */
open class ScheduleSessionPayload(
    val title: String?,
    val timeContainer: SessionTimeContainer?,
    val location: SessionLocationContainer?,
    val backgroundColor: Int?,
    val speakers: List<AccountLiteDbModel>?,
    val moderators: List<AccountLiteDbModel>?,
    val sponsors: List<SponsorLiteDbModel>?,
    val colors: ColorsConfig?,
)

/**
 * An exhibitor event card adds the exhibitor and its contacts.
 */
class ScheduleExhibitorEventPayload(
    title: String?,
    timeContainer: SessionTimeContainer?,
    location: SessionLocationContainer?,
    backgroundColor: Int?,
    speakers: List<AccountLiteDbModel>?,
    moderators: List<AccountLiteDbModel>?,
    sponsors: List<SponsorLiteDbModel>?,
    colors: ColorsConfig?,
    val exhibitorTitle: String?,
    val exhibitorLocation: String?,
    val exhibitorLogoContainer: AccountLiteDbModel?,
    val contacts: List<AccountLiteDbModel>?,
) : ScheduleSessionPayload(title, timeContainer, location, backgroundColor, speakers, moderators, sponsors, colors)
