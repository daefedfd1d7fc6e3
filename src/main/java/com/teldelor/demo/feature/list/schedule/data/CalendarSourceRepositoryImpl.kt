/*
 * Reads the schedule from the Room database in two steps. Raw SQL picks the ids or start times
 * that match a condition; then the full rows come from the DAOs' first emission, are filtered by
 * those ids, sorted by start and joined with accounts, sponsors and halls. Each flow is driven by
 * Room's invalidation of the tables it lists, and for sessions and events also by the hall list;
 * mapLatest cancels a running read when a newer change arrives. sources turns the checked filters
 * of one day in the event zone into flows for the two combine classes, and the presentation steps
 * are delegated to CalendarTransformationHelper.
 */
package com.teldelor.demo.feature.list.schedule.data

import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.list.schedule.CalendarPagerOptionalCombine
import com.teldelor.demo.feature.list.schedule.CalendarPagerRequiredCombine
import com.teldelor.demo.feature.list.schedule.CalendarTransformationHelper
import com.teldelor.demo.feature.list.schedule.content.presentmodel.CalendarPresentModel
import com.teldelor.demo.feature.list.schedule.days.DayPresentModel
import com.teldelor.demo.feature.list.sessions.model.AccountLiteDbModel
import com.teldelor.demo.feature.list.sessions.model.SponsorLiteDbModel
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.models.config.schedule.ScheduleActivityType
import com.teldelor.demo.models.config.schedule.ScheduleConfig
import com.teldelor.demo.models.session.SessionLocationContainer
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime

/**
 * The schedule read from the app database. Each flow runs its query again whenever one of the
 * tables it reads changes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CalendarSourceRepositoryImpl(private val db: AppDatabase) : CalendarSourceRepository {

    /**
     * The SQL fragments are composed by string templates. WINDOW is always appended last, so its
     * two placeholders follow those of the condition and the vararg order must match.
     */
    private companion object {
        const val MEETINGS = "user_meetings"
        const val SESSIONS = "sessions"
        const val EVENTS = "exhibitorevents"
        const val BLOCKED = "user_blocked_time"
        /**
         * BETWEEN includes both bounds, and the leading AND lets it follow any condition.
         */
        const val WINDOW = " AND start BETWEEN ? AND ?"
        /**
         * Holds two placeholders, the speaker and the moderator, and callers pass the user id for
         * both. It matches a session the user speaks at or moderates.
         */
        const val SPEAK_SESSION = "(session IN (SELECT session FROM relation_speaker_session WHERE speaker = ?)" +
                " OR session IN (SELECT session FROM relation_sessions_moderators WHERE moderator = ?))"
        /**
         * Matches sessions in user_session that the user neither speaks at nor moderates. Its two
         * placeholders come from the embedded SPEAK_SESSION.
         */
        const val OPTIONAL_SESSION = "session IN (SELECT id FROM user_session) AND NOT $SPEAK_SESSION"
        /**
         * Holds one placeholder, the moderator; the event id is matched against the relation's
         * session column.
         */
        const val SPEAK_EVENT = "id IN (SELECT session FROM relation_exhibitorevent_moderator WHERE moderator = ?)"
        // An event the user may not remove from the schedule is one to attend.
        const val REQUIRED_EVENT = "id IN (SELECT id FROM exhibitorevent_settings WHERE isDisableRemoveSchedule = 1)"
        /**
         * Matches events in user_exhibitorevent that cannot be removed and that the user does not
         * moderate. Its only placeholder comes from SPEAK_EVENT.
         */
        const val ATTEND_EVENT = "id IN (SELECT id FROM user_exhibitorevent) AND $REQUIRED_EVENT AND NOT $SPEAK_EVENT"
        /**
         * Differs from ATTEND_EVENT only by NOT REQUIRED_EVENT, so no event matches both, and
         * neither matches an event the user moderates.
         */
        const val OPTIONAL_EVENT = "id IN (SELECT id FROM user_exhibitorevent) AND NOT $REQUIRED_EVENT AND NOT $SPEAK_EVENT"
        // The tables that the session and event conditions read, first the item table.
        val SESSION_TABLES = arrayOf(SESSIONS, "user_session", "relation_speaker_session", "relation_sessions_moderators")
        /**
         * times selects from tables[0], so the item table must stay first.
         */
        val EVENT_TABLES = arrayOf(EVENTS, "user_exhibitorevent", "exhibitorevent_settings", "relation_exhibitorevent_moderator")
    }

    /**
     * A getter, so each read takes the current eventZoneId from AppDelegate.
     */
    private val zoneId get() = AppDelegate.instance.eventZoneId

    /**
     * Runs block now and again after each change of the tables.
     */
    private fun <T> observe(tables: Array<String>, block: suspend () -> T): Flow<T> =
        CoroutinesRoom.createFlow(db, false, tables) { }.mapLatest { block() }.flowOn(Dispatchers.IO)

    /**
     * Runs block now and again after each change of the tables or each emission of also.
     */
    private fun <T> observe(tables: Array<String>, also: Flow<*>, block: suspend () -> T): Flow<T> =
        combine(CoroutinesRoom.createFlow(db, false, tables) { }, also) { _, _ -> }
            .mapLatest { block() }.flowOn(Dispatchers.IO)

    /**
     * Binds args to the placeholders in order and reads column 0 of every row as a Long; an empty
     * result gives an empty list. use closes the cursor even when reading throws. The call blocks,
     * and its callers run inside observe on Dispatchers.IO.
     */
    private fun longs(sql: String, vararg args: Any): List<Long> =
        db.query(SimpleSQLiteQuery(sql, args)).use { cursor ->
            List(cursor.count) { cursor.moveToPosition(it); cursor.getLong(0) }
        }

    /**
     * Returns null when the DAO has no account for the id.
     */
    private fun account(id: Long): AccountLiteDbModel? =
        db.accountDao().getAccountById(id)?.let { AccountLiteDbModel(it.account, it.roles) }

    /**
     * Keeps the order of the query's rows and drops ids without an account through mapNotNull.
     */
    private fun accounts(sql: String, id: Long) = longs(sql, id).mapNotNull(::account)

    /**
     * The result follows the order of the DAO's sponsor list, not the order of the query, and an
     * id repeated in the query still gives one sponsor.
     */
    private suspend fun sponsors(sql: String, id: Long): List<SponsorLiteDbModel> {
        val ids = longs(sql, id)
        return db.sponsorDAO().getAll().first().filter { it.id in ids }.map { SponsorLiteDbModel(it) }
    }

    /**
     * Returns null for a null room or for a room that matches no hall; each call reads the whole
     * hall list again.
     */
    private suspend fun hallTitle(room: Long?) =
        room?.let { db.hallDAO().getAll().first().firstOrNull { hall -> hall.id == room }?.title }

    /**
     * Rows with a null start are skipped; args fill the placeholders of where. For example,
     * blockedTimeTimes passes "1 = 1" and gets every non-null start.
     */
    private fun times(tables: Array<String>, where: String, vararg args: Any): Flow<List<Long>> =
        observe(tables) { longs("SELECT start FROM ${tables[0]} WHERE start IS NOT NULL AND $where", *args) }

    /**
     * The status is compared with the enum's name, so it depends on the stored text matching that
     * name.
     */
    private fun meetingTimes(status: MeetingStatus) = times(arrayOf(MEETINGS), "status = ?", status.name)

    /**
     * Also watches the host and guest tables, because each meeting's accounts are read from them.
     */
    private fun meetings(status: MeetingStatus, from: Long, to: Long): Flow<List<ScheduleModel>> =
        observe(arrayOf(MEETINGS, "user_meeting_host", "user_meeting_guest")) {
            // Arguments bind in the order status, from, to, matching "status = ?" followed by
            // WINDOW.
            val ids = longs("SELECT id FROM $MEETINGS WHERE status = ?$WINDOW", status.name, from, to)
            // For each meeting, the location text goes where sessions pass the hall title, and
            // both flags that sessions fill with online and hybrid are false.
            db.userMeetingDAO().getAll().first().filter { it.id in ids }.sortedBy { it.start }.map { meeting ->
                ScheduleMeetingModel(
                    meeting,
                    accounts("SELECT account FROM user_meeting_host WHERE meeting = ?", meeting.id),
                    accounts("SELECT account FROM user_meeting_guest WHERE meeting = ?", meeting.id),
                    SessionLocationContainer(null, meeting.location, false, false)
                )
            }
        }

    /**
     * Also re-runs on each emission of the hall list, because the location title of each session
     * is looked up among the halls.
     */
    private fun sessions(where: String, vararg args: Any): Flow<List<ScheduleModel>> =
        observe(SESSION_TABLES + "relation_sponsor_session", db.hallDAO().getAll()) {
            // args bind first to where's placeholders and then to the window's, as the overrides
            // below arrange them.
            val ids = longs("SELECT session FROM $SESSIONS WHERE $where", *args)
            db.sessionDAO().getAll().first().filter { it.id in ids }.sortedBy { it.start }.map { session ->
                ScheduleSessionModel(
                    session,
                    accounts("SELECT speaker FROM relation_speaker_session WHERE session = ?", session.id),
                    accounts("SELECT moderator FROM relation_sessions_moderators WHERE session = ?", session.id),
                    sponsors("SELECT sponsor FROM relation_sponsor_session WHERE session = ?", session.id),
                    SessionLocationContainer(null, hallTitle(session.room), session.online, session.hybrid)
                )
            }
        }

    /**
     * Watches the contact and sponsor relation tables, because they are read per event, and also
     * re-runs on each emission of the hall list.
     */
    private fun events(where: String, vararg args: Any): Flow<List<ScheduleModel>> =
        observe(
            EVENT_TABLES + arrayOf("rel_exhibitorevent_contact", "relation_exhibitorevent_sponsor"),
            db.hallDAO().getAll()
        ) {
            val ids = longs("SELECT id FROM $EVENTS WHERE $where", *args)
            // Keyed by event id; if an id repeats, associateBy keeps the last setting.
            val settings = db.exhibitorEventSettingsDAO().getAll().first().associateBy { it.id }
            db.exhibitorEventDAO().getAll().first().filter { it.id in ids }.sortedBy { it.start }.map { event ->
                val setting = settings[event.id]
                // Speakers are always empty. An event with no settings row allows speakers,
                // moderators and sponsors, through the three true defaults.
                ScheduleEventModel(
                    event,
                    emptyList(),
                    accounts("SELECT moderator FROM relation_exhibitorevent_moderator WHERE session = ?", event.id),
                    accounts("SELECT contact FROM rel_exhibitorevent_contact WHERE session = ?", event.id),
                    sponsors("SELECT sponsor FROM relation_exhibitorevent_sponsor WHERE session = ?", event.id),
                    db.hallDAO().getAll().first().firstOrNull { it.id == event.room },
                    null,
                    setting?.isAllowSpeakers ?: true,
                    setting?.isAllowModerators ?: true,
                    setting?.isAllowSponsors ?: true,
                )
            }
        }

    /**
     * Meetings take no user id; only the status and the day window select them.
     */
    override fun confirmedMeetings(from: Long, to: Long) = meetings(MeetingStatus.Confirmed, from, to)
    override fun incomingMeetings(from: Long, to: Long) = meetings(MeetingStatus.Incoming, from, to)
    override fun pendingMeetings(from: Long, to: Long) = meetings(MeetingStatus.Pending, from, to)
    /**
     * userId is passed twice for the two placeholders of SPEAK_SESSION. For user 7 the arguments
     * are 7, 7, from, to.
     */
    override fun speakerModeratorSessions(from: Long, to: Long, userId: Long) =
        sessions("$SPEAK_SESSION$WINDOW", userId, userId, from, to)
    override fun optionalSessions(from: Long, to: Long, userId: Long) =
        sessions("$OPTIONAL_SESSION$WINDOW", userId, userId, from, to)
    /**
     * SPEAK_EVENT has one placeholder, so userId is passed once before from and to.
     */
    override fun speakerModeratorEvents(from: Long, to: Long, userId: Long) =
        events("$SPEAK_EVENT$WINDOW", userId, from, to)
    override fun attendEvents(from: Long, to: Long, userId: Long) =
        events("$ATTEND_EVENT$WINDOW", userId, from, to)
    override fun optionalEvents(from: Long, to: Long, userId: Long) =
        events("$OPTIONAL_EVENT$WINDOW", userId, from, to)

    /**
     * The SQL selects ids with a non-null start inside the window; the DAO rows are then filtered
     * by those ids and sorted by start.
     */
    override fun blockedTime(from: Long, to: Long): Flow<List<ScheduleModel>> =
        observe(arrayOf(BLOCKED, "user_blocked_time_account")) {
            val ids = longs("SELECT id FROM $BLOCKED WHERE start IS NOT NULL$WINDOW", from, to)
            db.blockedTimeDAO().getAll().first().filter { it.id in ids }.sortedBy { it.start }.map {
                // The third argument is always null here.
                ScheduleBlockedModel(
                    it,
                    accounts("SELECT account FROM user_blocked_time_account WHERE blockedTime = ?", it.id),
                    null
                )
            }
        }

    override fun confirmedMeetingsTimes() = meetingTimes(MeetingStatus.Confirmed)
    override fun incomingMeetingsTimes() = meetingTimes(MeetingStatus.Incoming)
    override fun pendingMeetingsTimes() = meetingTimes(MeetingStatus.Pending)
    /**
     * The times flows have no window, so they cover every day and feed the date strip.
     */
    override fun speakerModeratorSessionsTimes(userId: Long) = times(SESSION_TABLES, SPEAK_SESSION, userId, userId)
    override fun optionalSessionsTimes(userId: Long) = times(SESSION_TABLES, OPTIONAL_SESSION, userId, userId)
    override fun speakerModeratorEventsTimes(userId: Long) = times(EVENT_TABLES, SPEAK_EVENT, userId)
    override fun attendEventsTimes(userId: Long) = times(EVENT_TABLES, ATTEND_EVENT, userId)
    override fun optionalEventsTimes(userId: Long) = times(EVENT_TABLES, OPTIONAL_EVENT, userId)
    /**
     * times always appends "AND" before where, so an always-true condition is needed to select
     * every row.
     */
    override fun blockedTimeTimes() = times(arrayOf(BLOCKED), "1 = 1")

    /**
     * The order must match the order of the dates lists. zip stops at the shorter list, so with
     * fewer than nine lists the later types are missing from the map, and any extra lists are
     * ignored.
     */
    override fun datesByActivityType(dates: List<List<LocalDate>>): Map<ScheduleActivityType, List<LocalDate>> =
        listOf(
            ScheduleActivityType.MeetingConfirmed,
            ScheduleActivityType.SessionSpeak,
            ScheduleActivityType.EventSpeak,
            ScheduleActivityType.EventRequired,
            ScheduleActivityType.BlockedTime,
            ScheduleActivityType.MeetingIncoming,
            ScheduleActivityType.MeetingPending,
            ScheduleActivityType.Session,
            ScheduleActivityType.Event,
        ).zip(dates).toMap()

    /**
     * One flow per checked filter of the day, each with the filter's colour.
     */
    private fun sources(date: LocalDate, filters: List<FilterItem>): Pair<Array<Flow<List<Any?>>>, List<Int>> {
        // from is midnight of date in the event zone and to is 23:59:59 of the same day, both
        // included by BETWEEN. On a day without a zone shift, to equals from plus 86399.
        val from = ZonedDateTime.of(date, LocalTime.MIN, zoneId).toEpochSecond()
        val to = ZonedDateTime.of(date, LocalTime.of(23, 59, 59), zoneId).toEpochSecond()
        // When no user is set, -1 is used as the user id.
        val userId = AppDelegate.instance.user?.accountId ?: -1L
        val checked = filters.filter { it.isChecked }
        // The flow at index i and the colour at index i come from the same checked filter;
        // unchecked filters produce neither.
        return checked.map { filter ->
            when (filter.kind) {
                ScheduleActivityType.MeetingPending -> pendingMeetings(from, to)
                ScheduleActivityType.MeetingIncoming -> incomingMeetings(from, to)
                ScheduleActivityType.MeetingConfirmed -> confirmedMeetings(from, to)
                ScheduleActivityType.SessionSpeak -> speakerModeratorSessions(from, to, userId)
                ScheduleActivityType.EventSpeak -> speakerModeratorEvents(from, to, userId)
                ScheduleActivityType.EventRequired -> attendEvents(from, to, userId)
                ScheduleActivityType.Session -> optionalSessions(from, to, userId)
                ScheduleActivityType.Event -> optionalEvents(from, to, userId)
                ScheduleActivityType.BlockedTime -> blockedTime(from, to)
            }
        }.toTypedArray<Flow<List<Any?>>>() to checked.map { it.color }
    }

    /**
     * Uses only required filters. With none checked, a single empty list is emitted instead of
     * building the combine from zero flows.
     */
    override fun requiredSourceList(date: LocalDate, filters: List<FilterItem>): Flow<List<ScheduleSourceModel>> {
        val (flows, colors) = sources(date, filters.filter { it.isRequired })
        return if (flows.isEmpty()) flowOf(emptyList()) else CalendarPagerRequiredCombine(flows, colors)
    }

    /**
     * Uses only filters that are not required, with the same single empty emission when none is
     * checked.
     */
    override fun optionalSourceList(date: LocalDate, filters: List<FilterItem>): Flow<List<ScheduleSourceModel>> {
        val (flows, colors) = sources(date, filters.filter { !it.isRequired })
        return if (flows.isEmpty()) flowOf(emptyList()) else CalendarPagerOptionalCombine(flows, colors)
    }

    override fun timeRows(colors: ColorsConfig): List<CalendarPresentModel> =
        CalendarTransformationHelper.generateTimeRowList(colors)

    /**
     * A pageIndex below 0 or beyond the last CalendarPage falls back to All.
     */
    override suspend fun datesList(
        pageIndex: Int,
        filters: List<FilterItem>,
        datesByType: Map<ScheduleActivityType, List<LocalDate>>,
        eventDates: List<LocalDate>
    ): List<LocalDateModel> = CalendarTransformationHelper.updateDates(
        CalendarPage.values().getOrElse(pageIndex) { CalendarPage.All }, filters, datesByType, eventDates
    )

    /**
     * A null day gives an empty list without calling the helper.
     */
    override suspend fun daysPresentList(
        day: LocalDate?,
        dates: List<LocalDateModel>,
        colors: ColorsConfig
    ): List<DayPresentModel> =
        day?.let { CalendarTransformationHelper.updateDateList(it, dates, colors, zoneId) } ?: emptyList()

    /**
     * A null config passes null activity types to the helper.
     */
    override suspend fun filters(
        config: ScheduleConfig?,
        datesByType: Map<ScheduleActivityType, List<LocalDate>>,
        current: List<FilterItem>
    ): List<FilterItem> = CalendarTransformationHelper.createFilters(config?.activityTypes, current, datesByType)

    /**
     * A null day means today in the event zone, and the start of that day in the zone is passed
     * on. The helper's argument order differs from this method's: excluded before colors, userId
     * before the day, and showPlaceholder last.
     */
    override suspend fun calendarPresentList(
        sources: List<ScheduleSourceModel>,
        permissions: List<PermissionItem>?,
        showPlaceholder: Boolean,
        excluded: List<Long>,
        colors: ColorsConfig,
        imageBucket: String,
        day: LocalDate?,
        userId: Long,
    ): List<CalendarPresentModel> = CalendarTransformationHelper.transformToPresentList(
        sources,
        permissions,
        excluded,
        colors,
        userId,
        (day ?: LocalDate.now(zoneId)).atStartOfDay(zoneId),
        imageBucket,
        showPlaceholder
    )

    /**
     * Goes to the network through the authorized API repository, not to the database.
     */
    override suspend fun downloadSchedule() = ApiServiceRepository.apiAuthorizedRepository.downloadSchedule()
}
