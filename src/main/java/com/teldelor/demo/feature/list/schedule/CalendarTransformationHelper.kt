/*
 * Turns schedule source data into the models the calendar screen draws: a day strip with data
 * markers, a time grid of 15-minute rows, positioned activity cards, and a filter list. Activity
 * positions are minutes from the start of the day, and the time rows use the same minute scale, so
 * calculatePendingScrollPosition can match an item or the current-time marker to a row index. The
 * date flow goes groupCounter, then updateDates, then updateDateList. nearestDayFuture picks a
 * fallback day from the same LocalDateModel list. The suspending helpers run on
 * Dispatchers.Default, so callers may invoke them from the main thread.
 */
package com.teldelor.demo.feature.list.schedule

import android.util.Log
import com.teldelor.demo.feature.list.schedule.content.layoutmanager.ScheduleCurrentTimeRowInterface
import com.teldelor.demo.feature.list.schedule.content.layoutmanager.ScheduleItemInterface
import com.teldelor.demo.feature.list.schedule.content.layoutmanager.ScheduleTimeInterface
import com.teldelor.demo.feature.list.schedule.content.presentmodel.BlockedTimePresentModel
import com.teldelor.demo.feature.list.schedule.content.presentmodel.CalendarPresentModel
import com.teldelor.demo.feature.list.schedule.content.presentmodel.EventPresentModel
import com.teldelor.demo.feature.list.schedule.content.presentmodel.MeetingPresentModel
import com.teldelor.demo.feature.list.schedule.content.presentmodel.SessionPresentModel
import com.teldelor.demo.feature.list.schedule.content.presentmodel.TimeRowPresentModel
import com.teldelor.demo.feature.list.schedule.data.CalendarPage
import com.teldelor.demo.feature.list.schedule.data.FilterItem
import com.teldelor.demo.feature.list.schedule.data.LocalDateModel
import com.teldelor.demo.feature.list.schedule.data.ScheduleBlockedModel
import com.teldelor.demo.feature.list.schedule.data.ScheduleEventModel
import com.teldelor.demo.feature.list.schedule.data.ScheduleMeetingModel
import com.teldelor.demo.feature.list.schedule.data.ScheduleSessionModel
import com.teldelor.demo.feature.list.schedule.data.ScheduleSourceModel
import com.teldelor.demo.feature.list.schedule.days.DayPresentModel
import com.teldelor.demo.feature.list.sessions.model.filterByPermissions
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.models.config.schedule.ActivityType
import com.teldelor.demo.models.config.schedule.ScheduleActivityType
import com.teldelor.demo.models.session.SessionLocationContainer
import com.teldelor.demo.models.session.SessionTimeContainer
import com.teldelor.libraries.utils.extension.parseColor
import com.teldelor.libraries.utils.extension.secondsToLocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

object CalendarTransformationHelper {

    private const val TAG = "CalendarTransformationHelper"

    suspend fun updateDates(
        page: CalendarPage,
        filters: List<FilterItem>,
        dates: Map<ScheduleActivityType, List<LocalDate>>,
        eventDatesList: List<LocalDate>
    ) = withContext(Dispatchers.Default) {
        // Only checked filters of the current page count, where Diary keeps required filters and
        // Optional keeps the rest.
        val items = when (page) {
            CalendarPage.All -> filters
            CalendarPage.Diary -> filters.filter { it.isRequired }
            CalendarPage.Optional -> filters.filter { !it.isRequired }
        }.filter { it.isChecked }
        // Every date from every activity type appears in the strip, but only dates of types with a
        // matching checked filter are flagged as having data.
        val eventDates = HashSet<LocalDate>(eventDatesList)
        val allDates = HashSet<LocalDate>()
        dates.onEach { (key, value) ->
            eventDates.addAll(value)
            val hasFilter = items.any { it.kind == key }
            if (hasFilter) allDates.addAll(value)
        }
        // The set is converted to a list and sorted, so duplicates across types collapse to one
        // entry per date in ascending order.
        eventDates.map { date ->
            LocalDateModel(date, allDates.contains(date))
        }.sortedBy { it.date }
    }

    fun calculatePendingScrollPosition(
        timeList: List<CalendarPresentModel>,
        itemsList: List<CalendarPresentModel>,
        currentTime: List<CalendarPresentModel>
    ): Int {
        val currentTimeItem = currentTime.filterIsInstance<ScheduleCurrentTimeRowInterface>().firstOrNull()?.let {
            // Integer division floors the centre to its hour and then steps back half an hour, so
            // a centre of 615 (10:15) gives 570 (09:30).
            val current = it.center / 60 * 60 - 30
            current
        }
        // Scrolls to half an hour before the earliest item start, or yields null when there are no
        // items.
        val item = itemsList.filterIsInstance<ScheduleItemInterface>().takeIf { it.isNotEmpty() }?.minBy { it.start }?.start?.let {
            it - 30
        }
        // The current-time marker wins; otherwise the item target is capped at 510 (08:30), and
        // with no items 510 is used.
        val position = currentTimeItem ?: minOf(8 * 60 + 30, item ?: Integer.MAX_VALUE)
        // This 16-minute window holds exactly one row centre from the 15-minute grid, so position
        // 570 matches the row at 570 and 575 matches the row at 570 or 585, whichever comes first.
        val range = (position - 7)..(position + 8)
        timeList.forEachIndexed { index, calendarPresentModel ->
            if (calendarPresentModel is ScheduleTimeInterface) {
                if (calendarPresentModel.center in range) return index
            }
        }
        // This is returned when no time row falls in the window.
        return -1
    }

    fun generateTimeRowList(colors: ColorsConfig): List<CalendarPresentModel> {
        // The range includes 1440, giving 97 rows, with centre and position both set to the row's
        // minute.
        return (0..(24 * 60) step 15).mapNotNull {
            // The quarter index within the hour picks the row style: full hour, quarter divider,
            // or half hour.
            when ((it / 15) % 4) {
                0 -> {
                    val hour = it / 60
                    TimeRowPresentModel(
                        it,
                        it,
                        TimeRowPresentModel.TimePresent(if (hour < 24) LocalTime.of(hour, 0) else null),
                        TimeRowPresentModel.ViewType.Hour(colors.textPrimary)
                    )
                }
                1, 3 -> TimeRowPresentModel(
                    it,
                    it,
                    TimeRowPresentModel.TimePresent(null),
                    TimeRowPresentModel.ViewType.Divider
                )
                2 -> {
                    val hour = it / 60
                    TimeRowPresentModel(
                        it,
                        it,
                        TimeRowPresentModel.TimePresent(if (hour < 24) LocalTime.of(hour, 30) else null),
                        TimeRowPresentModel.ViewType.HalfHour(colors.textSecondary)
                    )
                }
                else -> null
            }
        }
    }

    fun transformToPresentList(
        models: List<ScheduleSourceModel>,
        permissions: List<PermissionItem>?,
        excluded: List<Long>,
        colors: ColorsConfig,
        userId: Long,
        startOfDay: ZonedDateTime,
        imageBucket: String,
        allowAllIfEmpty: Boolean,
    ): List<CalendarPresentModel> {
        // Each source contributes all its entries in order, and each card takes the source's
        // colour.
        return models.flatMap { sourceModel ->
            val st = sourceModel.list.map { model ->
                val start = Duration.between(startOfDay, model.start).toMinutes().toInt().coerceAtLeast(0)
                // Minutes are measured from startOfDay, so an entry that began the previous day
                // starts at 0 and one running past midnight ends at 1440.
                val end = Duration.between(startOfDay, model.end).toMinutes().toInt().coerceAtMost(24 * 60)
                val time = SessionTimeContainer(model.start, model.end, model.isOnline)
                when (model) {
                    is ScheduleSessionModel -> {
                        SessionPresentModel(
                            model.id,
                            model.session.title,
                            time,
                            sourceModel.color,
                            model.speakers.filterByPermissions(permissions, excluded, imageBucket, allowAllIfEmpty),
                            model.moderators.filterByPermissions(permissions, excluded, imageBucket, allowAllIfEmpty),
                            model.sponsors,
                            model.location,
                            start,
                            end,
                            colors
                        )
                    }
                    is ScheduleEventModel -> {
                        // Speakers, moderators and sponsors become null when the event disallows
                        // them, while contacts are always filtered.
                        EventPresentModel(
                            model.id,
                            model.event.title,
                            time,
                            sourceModel.color,
                            model.speakers.takeIf { model.isAllowSpeakers }?.filterByPermissions(permissions, excluded, imageBucket, allowAllIfEmpty),
                            model.moderators.takeIf { model.isAllowModerators }?.filterByPermissions(permissions, excluded, imageBucket, allowAllIfEmpty),
                            model.contacts.filterByPermissions(permissions, excluded, imageBucket, allowAllIfEmpty),
                            model.sponsors.takeIf { model.isAllowSponsors },
                            SessionLocationContainer(
                                null,
                                model.hall?.title,
                                model.event.isOnline,
                                model.event.isHybrid
                            ),
                            model.exhibitor?.title,
                            model.exhibitor?.account?.location,
                            model.imaginableExhibitor(imageBucket, allowAllIfEmpty),
                            start,
                            end,
                            colors
                        )
                    }
                    is ScheduleMeetingModel -> {
                        // The side the current user belongs to is listed first
                        val isOwner = model.hosts.any { it.account.id == userId }
                        // If the user is among the hosts, the hosts are passed as friends and the
                        // guests as others; otherwise the two sides are swapped.
                        val (friends, others) = if (isOwner) {
                            model.hosts to model.guests
                        } else {
                            model.guests to model.hosts
                        }
                        MeetingPresentModel(
                            model.id,
                            model.meeting.subject,
                            time,
                            sourceModel.color,
                            friends,
                            others,
                            model.location,
                            start,
                            end,
                            colors
                        )
                    }
                    is ScheduleBlockedModel -> {
                        BlockedTimePresentModel(
                            model.id,
                            model.entity.title,
                            model.entity.description,
                            time,
                            sourceModel.color,
                            model.members.filterByPermissions(permissions, excluded, imageBucket, allowAllIfEmpty),
                            model.createdByAccount?.apply {
                                // This mutates the creator account object held by the source model
                                // instead of a copy, so the bucket and placeholder flag remain on
                                // it afterwards.
                                this.imageBucket = imageBucket
                                showPlaceholder = true
                            },
                            start,
                            end,
                            colors
                        )
                    }
                }
            }
            st
        }
    }

    suspend fun createFilters(
        activityTypes: List<ActivityType>?,
        filters: List<FilterItem>,
        enable: Map<ScheduleActivityType, List<LocalDate>>
    ): List<FilterItem> = withContext(Dispatchers.Default) {
        // With configured activity types, the config order and titles are used, and types that are
        // null or have no dates are dropped.
        activityTypes?.mapNotNull {
            val kind = it.type?.takeIf { type ->
                enable[type].orEmpty().isNotEmpty()
            }
            kind?.let { activityType ->
                val title = it.title ?: activityType.text
                FilterItem(
                    activityType,
                    title,
                    it.color.parseColor(activityType.color),
                    filters.find { filter -> filter.kind == activityType }?.isChecked ?: true,
                    it.isRequired,
                )
            }
        } ?: ScheduleActivityType.values()
            .mapNotNull {
                val list = enable[it].orEmpty()
                if (list.isNotEmpty()) {
                    FilterItem(it, it.text, it.color, filters.find { filter -> filter.kind == it }?.isChecked ?: true, it.isRequired)
                } else null
            }
    }

    suspend fun groupCounter(dates: List<Long>, zoneId: ZoneId): List<LocalDate> = withContext(Dispatchers.Default) {
        // Timestamps are collapsed to distinct calendar days in the given zone and returned in
        // ascending order.
        HashSet<LocalDate>().apply {
            dates.forEach { secs ->
                val date = secs.secondsToLocalDate(zoneId)
                add(date)
            }
            Log.d(TAG, "groupCounter ${this}")
        }.toList().sorted()
    }

    suspend fun updateDateList(
        day: LocalDate,
        list: List<LocalDateModel>,
        colors: ColorsConfig,
        zoneId: ZoneId
    ): List<DayPresentModel> = withContext(Dispatchers.Default) {
        // Today is resolved in the supplied zone, so the highlighted day follows that zone and not
        // the device zone.
        val today = ZonedDateTime.now(zoneId).toLocalDate()
        list.map { model ->
            DayPresentModel(model.date, day == model.date, today == model.date, model.hasData, colors)
        }
    }

    fun nearestDayFuture(date: LocalDate, list: List<LocalDateModel>): LocalDate? {
        // An exact match wins; an empty list gives -1 at once.
        var result = if (list.isNotEmpty()) list.indexOfFirst { it.date == date } else -1
        if (result < 0) {
            // Without a match, the closest later date is chosen. Strict comparison keeps the first
            // index on ties. For example, the 5th with a list of the 3rd, 7th and 9th yields the
            // 7th.
            var previousDays: Long = Long.MAX_VALUE
            list.forEachIndexed { index, localDateModel ->
                val between = ChronoUnit.DAYS.between(date, localDateModel.date)
                if (between >= 1 && between < previousDays) {
                    previousDays = between
                    result = index
                }
            }
            if (result < 0) {
                // If no later date exists, the last entry is used; for an empty list lastIndex is
                // -1, so null is returned.
                result = list.lastIndex
            }
        }
        return if (result >= 0) {
            list[result].date
        } else {
            null
        }
    }
}
