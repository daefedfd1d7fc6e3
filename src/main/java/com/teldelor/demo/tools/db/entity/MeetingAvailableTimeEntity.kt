package com.teldelor.demo.tools.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One free time of a meeting request, as the server last answered it (epoch seconds).
 */
@Keep
@Entity(tableName = MeetingAvailableTimeEntity.TableName)
data class MeetingAvailableTimeEntity(
    @ColumnInfo(name = "meeting_id") val meetingId: Int,
    @ColumnInfo(name = "time_from") val timeFrom: Long,
    @ColumnInfo(name = "time_to") val timeTo: Long,
    @ColumnInfo(name = "date_time_from") val dateTimeFrom: Long = timeFrom,
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
) {
    companion object {
        const val TableName = "meeting_available_time"
    }
}
