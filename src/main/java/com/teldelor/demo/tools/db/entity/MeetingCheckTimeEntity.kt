/*
 * Room entity for one checked start time of a meeting request; dateTimeFrom copies timeFrom unless
 * given, and an id of 0 lets SQLite assign the key on insert.
 */
package com.teldelor.demo.tools.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One checked start time of a meeting request (epoch seconds).
 */
@Keep
@Entity(tableName = MeetingCheckTimeEntity.TableName)
data class MeetingCheckTimeEntity(
    @ColumnInfo(name = "meeting_id") val meetingId: Int,
    @ColumnInfo(name = "time_from") val timeFrom: Long,
    @ColumnInfo(name = "date_time_from") val dateTimeFrom: Long = timeFrom,
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
) {
    companion object {
        const val TableName = "meeting_check_time"
    }
}
