/*
 * Holds what a schedule day shows: the items of each checked filter with the colour to draw them
 * in, and a sealed set of item kinds (session, exhibitor event, meeting, blocked time), each
 * wrapping a database entity with its related accounts. Every kind exposes id, start, end and
 * isOnline taken from its entity, so callers can read time and identity without knowing the kind.
 * Meetings and blocked times may lack times: a missing start falls back to the current moment and
 * a missing end to the start, which gives a zero-length item.
 */
package com.teldelor.demo.feature.list.schedule.data

import com.teldelor.demo.feature.list.sessions.model.AccountLiteDbModel
import com.teldelor.demo.feature.list.sessions.model.SponsorLiteDbModel
import com.teldelor.demo.models.session.SessionLocationContainer
import com.teldelor.demo.tools.db.entity.common.HallEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.ExhibitoreventEntity
import com.teldelor.demo.tools.db.entity.user.UserBlockedTimeEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import java.time.ZonedDateTime

/**
 * The items of one checked filter for a day, drawn in the filter's colour.
 */
data class ScheduleSourceModel(
    val list: List<ScheduleModel>,
    val color: Int,
)

/**
 * An item of the schedule: its id and time.
 */
sealed class ScheduleModel {
    abstract val id: Long
    abstract val start: ZonedDateTime
    abstract val end: ZonedDateTime
    abstract val isOnline: Boolean
}

/**
 * A session with its speakers, moderators, sponsors and place; the id, times and online flag are
 * read straight from the session entity.
 */
data class ScheduleSessionModel(
    val session: SessionEntity,
    val speakers: List<AccountLiteDbModel>,
    val moderators: List<AccountLiteDbModel>,
    val sponsors: List<SponsorLiteDbModel>,
    val location: SessionLocationContainer,
) : ScheduleModel() {
    override val id: Long get() = session.id
    override val start: ZonedDateTime get() = session.start
    override val end: ZonedDateTime get() = session.end
    override val isOnline: Boolean get() = session.online
}

/**
 * An exhibitor's event with its people, sponsors, optional hall and exhibitor; the isAllow flags
 * travel with the item and are not used by the overrides here.
 */
data class ScheduleEventModel(
    val event: ExhibitoreventEntity,
    val speakers: List<AccountLiteDbModel>,
    val moderators: List<AccountLiteDbModel>,
    val contacts: List<AccountLiteDbModel>,
    val sponsors: List<SponsorLiteDbModel>,
    val hall: HallEntity?,
    val exhibitor: AccountLiteDbModel?,
    val isAllowSpeakers: Boolean,
    val isAllowModerators: Boolean,
    val isAllowSponsors: Boolean,
) : ScheduleModel() {
    override val id: Long get() = event.id
    override val start: ZonedDateTime get() = event.start
    override val end: ZonedDateTime get() = event.end
    override val isOnline: Boolean get() = event.isOnline

    /**
     * The exhibitor's logo, with the event's image bucket and placeholder setting.
     */
    fun imaginableExhibitor(imageBucket: String, showPlaceholder: Boolean): AccountLiteDbModel? =
        exhibitor?.apply {
            // apply changes the exhibitor object held by this model and returns that same object,
            // so the bucket and placeholder set here stay on it for anyone who reads exhibitor
            // later.
            this.imageBucket = imageBucket
            this.showPlaceholder = showPlaceholder
        }
}

/**
 * A user meeting with its hosts, guests and place; its times come from the meeting and may be
 * missing.
 */
data class ScheduleMeetingModel(
    val meeting: UserMeetingEntity,
    val hosts: List<AccountLiteDbModel>,
    val guests: List<AccountLiteDbModel>,
    val location: SessionLocationContainer,
) : ScheduleModel() {
    override val id: Long get() = meeting.id
    /**
     * now() is called on every read, so a meeting without a start reports a different start each
     * time it is read.
     */
    override val start: ZonedDateTime get() = meeting.start ?: ZonedDateTime.now()
    /**
     * With no end the meeting ends at its start, e.g. start 10:00 and end null give 10:00 to
     * 10:00.
     */
    override val end: ZonedDateTime get() = meeting.end ?: start
    /**
     * Meetings are never online in this model, whatever the entity holds.
     */
    override val isOnline: Boolean get() = false
}

/**
 * A blocked stretch of the user's time with its members and the account that created it.
 */
data class ScheduleBlockedModel(
    val entity: UserBlockedTimeEntity,
    val members: List<AccountLiteDbModel>,
    val createdByAccount: AccountLiteDbModel?,
) : ScheduleModel() {
    override val id: Long get() = entity.id
    /**
     * The same fallbacks as a meeting: a missing start reads as now, a missing end as the start.
     */
    override val start: ZonedDateTime get() = entity.start ?: ZonedDateTime.now()
    override val end: ZonedDateTime get() = entity.end ?: start
    override val isOnline: Boolean get() = false
}
