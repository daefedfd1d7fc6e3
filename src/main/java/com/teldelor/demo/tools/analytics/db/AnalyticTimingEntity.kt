/*
 * One timing row, shaped for both Room and Gson, so the same object is stored in the table and
 * serialized as the socket message's data. The uuid is the primary key that the acknowledgement
 * deletes by. Begin and end describe how long a screen was shown: for example, begin 100 and end
 * 160 span 60 seconds.
 */
package com.teldelor.demo.tools.analytics.db

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One screen-timing (or opened-notification) row. It stays stored until the server acknowledges
 * its uuid over the websocket. Times are seconds since the epoch.
 */
@Keep
@Entity(tableName = AnalyticTimingEntity.TableName)
data class AnalyticTimingEntity(
    @PrimaryKey
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("source")
    val source: String?,
    @SerializedName("destination")
    val destination: String?,
    @ColumnInfo(name = "date_time_begin")
    @SerializedName("date_time_begin")
    val dateTimeBegin: Long,
    @ColumnInfo(name = "date_time_end")
    @SerializedName("date_time_end")
    val dateTimeEnd: Long,
    @ColumnInfo(name = "event_id")
    @SerializedName("event_id")
    val eventId: Long?,
    @ColumnInfo(name = "account_id")
    @SerializedName("account_id")
    val accountId: Long?,
    @ColumnInfo(name = "device_id")
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("type")
    val type: TimingEntityType,
    @ColumnInfo(name = "notify_id")
    @SerializedName("notify_id")
    val notifyId: Int? = null,
) {
    /**
     * Keeps the table name as a constant so that the entity annotation and the DAO queries agree.
     */
    companion object {
        const val TableName = "analytic_timing"
    }
}
