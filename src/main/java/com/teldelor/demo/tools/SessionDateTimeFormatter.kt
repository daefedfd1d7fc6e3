/*
 * Fills optional date and time views for a session from a start and end instant, shown in a
 * primary zone and, where it gives a different wall clock, also in a second local zone. Instances
 * come from a Builder through the companion invoke. Then format or formatSessionCard converts both
 * instants into each zone, writes a date range through formatDate and a time range through
 * formatTime, and sets wrapper visibility from whether the text came out empty. Every view is
 * nullable, and a null view's steps are skipped.
 */
package com.teldelor.demo.tools

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.teldelor.demo.R
import com.teldelor.libraries.utils.extension.setHidden
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Formatter
import java.util.Locale

/**
 * The constructor is private, so the Builder is the only way to make an instance.
 */
class SessionDateTimeFormatter private constructor(
    private val zoneId: ZoneId,
    private val zoneIdLocal: ZoneId,
    private val dateTitle: TextView?,
    private val dateWrap: View?,
    private val timeTitle: TextView?,
    private val timeWrap: View?,
    private val timeLocalTitle: TextView?,
    private val timeLocalWrap: View?,
    private val alertDateWrapView: View?,
    private val alertDateTitle: TextView?,
    @StringRes private val zoneTextPattern: Int,
    @StringRes private val zoneLocalTextPattern: Int,
    private val useOffset: Boolean,
    private val separator: String,
) {
    
    /**
     * Builder.build calls this, which copies each Builder field as it stands at build time.
     */
    private constructor(builder: Builder) : this(
        zoneId = builder.zoneId,
        zoneIdLocal = builder.zoneIdLocal,
        dateTitle = builder.dateTitle,
        dateWrap = builder.dateWrap,
        timeTitle = builder.timeTitle,
        timeWrap = builder.timeWrap,
        timeLocalTitle = builder.timeLocalTitle,
        timeLocalWrap = builder.timeLocalWrap,
        alertDateWrapView = builder.alertDateWrapView,
        alertDateTitle = builder.alertDateTitle,
        zoneTextPattern = builder.zoneTextPattern,
        zoneLocalTextPattern = builder.zoneLocalTextPattern,
        useOffset = builder.useOffset,
        separator = builder.separator,
    )
    
    /**
     * Each formatter carries the given zone, so zoned values are printed in that zone rather than
     * in their own.
     */
    private fun dateFormatter(id: ZoneId) = DateTimeFormatter
        .ofLocalizedDateTime(FormatStyle.SHORT, FormatStyle.SHORT)
        .withZone(id)
    
    private fun longDateFormatter(id: ZoneId) = DateTimeFormatter
        .ofLocalizedDate(FormatStyle.LONG)
        .withZone(id)
    
    private fun timeFormatter(id: ZoneId) = DateTimeFormatter
        .ofLocalizedTime(FormatStyle.SHORT)
        .withZone(id)
    
    /**
     * Both ends are moved to id and cut to midnight, so equality means the same calendar day in
     * id. Then the time-only formatter is used, otherwise the date-time one. The untruncated start
     * and end are printed, in whatever zone the chosen formatter carries.
     */
    private fun timeRangeFormat(
        start: ZonedDateTime,
        end: ZonedDateTime,
        timeFormat: DateTimeFormatter,
        dateFormat: DateTimeFormatter,
        id: ZoneId
    ): String {
        val startWithZone = start.withZoneSameInstant(id).truncatedTo(ChronoUnit.DAYS)
        val endWithZone = end.withZoneSameInstant(id).truncatedTo(ChronoUnit.DAYS)
        val isSameDay = startWithZone == endWithZone
        val template = if (isSameDay) timeFormat else dateFormat
        return "${template.format(start)} - ${template.format(end)}"
    }
    
    /**
     * With a null context, or any exception thrown while formatting, the result is null. When
     * useOffset is set, "ZZZZZ" is put into the resource string and the result is used as a
     * DateTimeFormatter pattern on id's offset now, which prints forms such as "+02:00" or "Z".
     * Otherwise the zone id text is put into the string.
     */
    private fun zoneText(
        context: Context?, @StringRes zonePatternStringId: Int = R.string.zone_pattern_local,
        id: ZoneId = ZoneId.systemDefault(),
        pattern: String = "ZZZZZ",
    ): String? =
        try {
            context?.getString(zonePatternStringId)?.run {
                if (useOffset) {
                    DateTimeFormatter.ofPattern(format(pattern))
                        .format(id.rules.getOffset(LocalDateTime.now()))
                } else {
                    var id = id.id
                    format(id)
                }
            }
        } catch (ex: Exception) {
            null
        }
    
    /**
     * Fills every configured view for one session in a fixed order: date, primary time, local
     * time, then the alert date.
     */
    fun format(startDateIn: ZonedDateTime?, endDateIn: ZonedDateTime?) {
        val startDate = startDateIn?.withZoneSameInstant(zoneId)
        val startDateLocal = startDateIn?.withZoneSameInstant(zoneIdLocal)
        val dateStart = startDate?.toLocalDate()
        val dateStartLocal = startDateLocal?.toLocalDate()
        val startTime = startDate?.toLocalTime()
        val startTimeLocal = startDateLocal?.toLocalTime()
        val endDate = endDateIn?.withZoneSameInstant(zoneId)
        val endDateLocal = endDateIn?.withZoneSameInstant(zoneIdLocal)
        val dateEnd = endDate?.toLocalDate()
        val dateEndLocal = endDateLocal?.toLocalDate()
        // Only the start is compared. For example, with Europe/Berlin and a fixed +01:00 zone in
        // winter, both give the same date and time, so the local time row is hidden.
        val isDatePrimarySame = dateStart == dateStartLocal && startTime == startTimeLocal
        
        // The date range uses the primary zone, because formatDate defaults zoneId to this.zoneId.
        val dateText = formatDate(context = dateTitle?.context, startDate = startDateIn, endDate = endDateIn)
        dateTitle?.text = dateText
        dateWrap?.setHidden(dateText.isNullOrEmpty())
        
        val result = formatTime(timeTitle?.context, startDateIn, endDateIn)
        timeTitle?.run {
            // An empty or null time range leaves the title's previous text unchanged, while
            // timeWrap still gets the empty state. The zone suffix is added only when a local time
            // row exists and the wall clocks differ.
            when {
                result.isNullOrEmpty() -> Unit
                isDatePrimarySame || timeLocalTitle == null -> text = result
                else -> {
                    // Only the ZoneOffset.UTC instance matches here. A region id such as
                    // ZoneId.of("UTC") is not equal to it, so it still gets the suffix. If context
                    // is null, the title text becomes null.
                    text = if (zoneId != ZoneOffset.UTC) {
                        context?.getString(zoneTextPattern)?.run {
                            format(result, zoneId.id)
                        }
                    } else {
                        result
                    }
                }
            }
        }
        timeWrap?.setHidden(result.isNullOrEmpty())
        
        if (isDatePrimarySame) {
            timeLocalWrap?.visibility = View.GONE
        } else {
            // localResult is null when there is no local title, so setHidden gets true. The local
            // pattern takes a single argument, the time range in zoneIdLocal.
            val localResult = timeLocalTitle?.run {
                val result = formatTime(context, startDateIn, endDateIn, zoneIdLocal)
                if (result?.isNotEmpty() == true) {
                    text = context.getString(zoneLocalTextPattern).format(result)
                }
                result
            }
            timeLocalWrap?.setHidden(localResult.isNullOrEmpty())
        }
        
        // Only calendar dates are compared here, not times. For example, a start at 23:30 UTC is
        // 01:30 the next day at +02:00, so the dates differ and the alert row is shown.
        val isDateSecondarySame = dateStart == dateStartLocal && dateEnd == dateEndLocal
        
        // Both alert views are switched from the same flag, so they always show or hide together.
        alertDateTitle?.visibility = if (isDateSecondarySame) View.GONE else View.VISIBLE
        alertDateWrapView?.visibility = if (isDateSecondarySame) View.GONE else View.VISIBLE
        
        // The alert text is the same date range, but read in the local zone.
        if (!isDateSecondarySame) {
            alertDateTitle?.text = formatDate(
                context = alertDateTitle?.context,
                startDate = startDateIn,
                endDate = endDateIn,
                zoneId = zoneIdLocal
            )
        }
    }
    
    /**
     * Returns null if any argument is null. The date is always shown, and the year is added when
     * shortTime is true. The zone id string is passed to DateUtils, and a null zoneId passes a
     * null time zone.
     */
    fun formatDate(
        context: Context?, startDate: ZonedDateTime?,
        endDate: ZonedDateTime?,
        zoneId: ZoneId? = this.zoneId,
        shortTime: Boolean = true
    ): String? {
        if (context == null || startDate == null || endDate == null) return null
        var flags = 0
        flags = flags or DateUtils.FORMAT_SHOW_DATE
        if (shortTime) {
            flags = flags or DateUtils.FORMAT_SHOW_YEAR
        }
        
        // A fresh Formatter per call, with a 50-character starting buffer and the default locale.
        val f: Formatter = Formatter(StringBuilder(50), Locale.getDefault())
        val startMillis = startDate.toInstant().toEpochMilli()
        val endMillis = endDate.toInstant().toEpochMilli()
        return DateUtils.formatDateRange(context, f, startMillis, endMillis, flags, zoneId?.id).toString()
    }
    
    /**
     * The fixed day-month-year pattern goes through Android DateFormat on epoch millis, so
     * startDate's own zone does not pick the zone shown. The context is only checked for null.
     */
    fun formatDateForUi(context: Context?, startDate: ZonedDateTime?): String? {
        if (context == null || startDate == null) return null
        return DateFormat.format("dd MMMM yyyy", startDate.toInstant().toEpochMilli()).toString()
    }
    
    /**
     * Follows the same steps as format. The one difference is in the primary time title: when the
     * zones differ, the zone suffix is added even for UTC.
     */
    fun formatSessionCard(startDateIn: ZonedDateTime?, endDateIn: ZonedDateTime?, useOffset: Boolean) {
        val startDate = startDateIn?.withZoneSameInstant(zoneId)
        val startDateLocal = startDateIn?.withZoneSameInstant(zoneIdLocal)
        val dateStart = startDate?.toLocalDate()
        val dateStartLocal = startDateLocal?.toLocalDate()
        val startTime = startDate?.toLocalTime()
        val startTimeLocal = startDateLocal?.toLocalTime()
        val endDate = endDateIn?.withZoneSameInstant(zoneId)
        val endDateLocal = endDateIn?.withZoneSameInstant(zoneIdLocal)
        val dateEnd = endDate?.toLocalDate()
        val dateEndLocal = endDateLocal?.toLocalDate()
        val isDatePrimarySame = dateStart == dateStartLocal && startTime == startTimeLocal
        
        val dateText = formatDate(context = dateTitle?.context, startDate = startDateIn, endDate = endDateIn)
        dateTitle?.text = dateText
        dateWrap?.setHidden(dateText.isNullOrEmpty())
        
        val result = formatTime(timeTitle?.context, startDateIn, endDateIn)
        // A null context yields null text in the last branch, as in format.
        timeTitle?.run {
            when {
                result.isNullOrEmpty() -> Unit
                isDatePrimarySame || timeLocalTitle == null -> text = result
                else -> text = context?.getString(zoneTextPattern)?.format(result, zoneId.id)
            }
        }
        timeWrap?.setHidden(result.isNullOrEmpty())
        
        if (isDatePrimarySame) {
            timeLocalWrap?.visibility = View.GONE
        } else {
            val localResult = timeLocalTitle?.run {
                val result = formatTime(context, startDateIn, endDateIn, zoneIdLocal)
                if (result?.isNotEmpty() == true) {
                    text = context.getString(zoneLocalTextPattern).format(result)
                }
                result
            }
            timeLocalWrap?.setHidden(localResult.isNullOrEmpty())
        }
        
        val isDateSecondarySame = dateStart == dateStartLocal && dateEnd == dateEndLocal
        
        alertDateTitle?.visibility = if (isDateSecondarySame) View.GONE else View.VISIBLE
        alertDateWrapView?.visibility = if (isDateSecondarySame) View.GONE else View.VISIBLE
        
        if (!isDateSecondarySame) {
            alertDateTitle?.text = formatDate(
                context = alertDateTitle?.context,
                startDate = startDateIn,
                endDate = endDateIn,
                zoneId = zoneIdLocal
            )
        }
    }
    
    /**
     * Returns null if any of context, start or end is null. FORMAT_SHOW_TIME and
     * FORMAT_NUMERIC_DATE are always set, and the caller's flags are OR'd on top.
     */
    fun formatTime(
        context: Context?, startDate: ZonedDateTime?,
        endDate: ZonedDateTime?,
        zoneId: ZoneId? = this.zoneId,
        flags: Int = 0
    ): String? {
        if (context == null || startDate == null || endDate == null) return null
        // Like formatDate, this uses a new Formatter each call, so calls do not share output.
        val f: Formatter = Formatter(StringBuilder(50), Locale.getDefault())
        val startMillis = startDate.toInstant().toEpochMilli()
        val endMillis = endDate.toInstant().toEpochMilli()
        return DateUtils.formatDateRange(
            context, f, startMillis, endMillis,
            DateUtils.FORMAT_SHOW_TIME or flags or DateUtils.FORMAT_NUMERIC_DATE,
            zoneId?.id
        ).toString()
    }
    
    /**
     * Both zones default to the system zone. That makes the primary and local values equal, so the
     * local time row and the alert date row stay hidden unless zoneIdLocal or zoneId is changed.
     */
    class Builder {
        var zoneId: ZoneId = ZoneId.systemDefault()
        var zoneIdLocal: ZoneId = ZoneId.systemDefault()
        var dateTitle: TextView? = null
        var dateWrap: View? = null
        var timeTitle: TextView? = null
        var timeWrap: View? = null
        var timeLocalTitle: TextView? = null
        var timeLocalWrap: View? = null
        var alertDateWrapView: View? = null
        var alertDateTitle: TextView? = null
        /**
         * The primary pattern is formatted with two arguments (time range and zone id), the local
         * one with one argument.
         */
        @StringRes var zoneTextPattern: Int = R.string.zone_pattern
        @StringRes var zoneLocalTextPattern: Int = R.string.zone_pattern_local
        var useOffset: Boolean = true
        var separator: String = " "
        
        fun build() = SessionDateTimeFormatter(this)
    }
    
    companion object {
        /**
         * Lets callers write SessionDateTimeFormatter { zoneId = ...; timeTitle = ... }. The block
         * runs on a fresh Builder before build.
         */
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
