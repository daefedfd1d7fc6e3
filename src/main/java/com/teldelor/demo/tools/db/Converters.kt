package com.teldelor.demo.tools.db

import androidx.room.TypeConverter
import com.google.gson.JsonPrimitive
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.tools.db.entity.SessionVisibleItem
import com.teldelor.demo.tools.json.serializer.SessionVisibleFieldSerializer
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Column types of the entities that SQLite does not store: times as epoch seconds, the meeting
 * status by its name.
 */
class Converters {

    @TypeConverter
    fun fromZonedDateTime(value: ZonedDateTime?): Long? = value?.toEpochSecond()

    @TypeConverter
    fun toZonedDateTime(value: Long?): ZonedDateTime? = value?.toZonedDateTime()

    @TypeConverter
    fun fromMeetingStatus(value: MeetingStatus?): String? = value?.name

    @TypeConverter
    fun toMeetingStatus(value: String?): MeetingStatus? =
        value?.let { name -> MeetingStatus.values().firstOrNull { it.name == name } }

    @TypeConverter
    fun fromSessionVisibleItem(value: SessionVisibleItem?): String? = value?.toString()

    /**
     * Read back as the sync feed's value is read: a number is a category, a word a kind.
     */
    @TypeConverter
    fun toSessionVisibleItem(value: String?): SessionVisibleItem? =
        value?.let { SessionVisibleFieldSerializer().deserialize(JsonPrimitive(it), SessionVisibleItem::class.java, null) }

    companion object {
        /**
         * The feed's epoch seconds as a time in the device zone.
         */
        fun Long.toZonedDateTime(): ZonedDateTime =
            ZonedDateTime.ofInstant(Instant.ofEpochSecond(this), ZoneId.systemDefault())
    }
}
