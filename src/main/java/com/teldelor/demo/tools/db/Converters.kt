/*
 * Room type converters that map each non-primitive column to a Long or a String and back, with
 * every pair passing null straight through. Times lose their zone and come back in the device's
 * zone. Enums go through their names, filters and lists through JSON, and the text wrappers store
 * their raw value.
 */
package com.teldelor.demo.tools.db

import android.net.Uri
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.models.SocialLinks
import com.teldelor.demo.tools.db.entity.helpers.ChatUser
import com.teldelor.demo.tools.db.entity.SessionVisibleItem
import com.teldelor.demo.tools.json.serializer.SessionVisibleFieldSerializer
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.networking.CryptedString
import kotlinx.serialization.json.Json
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Column types of the entities that SQLite does not store: times as epoch seconds, the meeting
 * status by its name, the crypted strings by their text, links and filters as text, a chat's members as JSON.
 */
class Converters {

    /**
     * Keeps only the instant. A time stored as 3600 reads back as one hour after the epoch in the
     * device's zone, whatever zone it was written in.
     */
    @TypeConverter
    fun fromZonedDateTime(value: ZonedDateTime?): Long? = value?.toEpochSecond()

    @TypeConverter
    fun toZonedDateTime(value: Long?): ZonedDateTime? = value?.toZonedDateTime()

    @TypeConverter
    fun fromMeetingStatus(value: MeetingStatus?): String? = value?.name

    /**
     * Uses a lookup rather than valueOf, so an unknown stored name gives null instead of throwing.
     */
    @TypeConverter
    fun toMeetingStatus(value: String?): MeetingStatus? =
        value?.let { name -> MeetingStatus.values().firstOrNull { it.name == name } }

    /**
     * Stores the toString text, which the reading converter must be able to parse back.
     */
    @TypeConverter
    fun fromSessionVisibleItem(value: SessionVisibleItem?): String? = value?.toString()

    /**
     * Read back as the sync feed's value is read: a number is a category, a word a kind.
     */
    @TypeConverter
    fun toSessionVisibleItem(value: String?): SessionVisibleItem? =
        value?.let { SessionVisibleFieldSerializer().deserialize(JsonPrimitive(it), SessionVisibleItem::class.java, null) }

    /**
     * Uses kotlinx serialization, so malformed stored text makes the reading side throw.
     */
    @TypeConverter
    fun fromQueryFilter(value: QueryFilter?): String? = value?.let { Json.encodeToString(QueryFilter.serializer(), it) }

    @TypeConverter
    fun toQueryFilter(value: String?): QueryFilter? = value?.let { Json.decodeFromString(QueryFilter.serializer(), it) }

    @TypeConverter
    fun fromChatUsers(value: List<ChatUser>?): String? = value?.let { Gson().toJson(it) }

    /**
     * Decoded as an array and then copied to a list, because Gson needs a concrete type here.
     */
    @TypeConverter
    fun toChatUsers(value: String?): List<ChatUser>? = value?.let { Gson().fromJson(it, Array<ChatUser>::class.java).toList() }

    @TypeConverter
    fun fromUri(value: Uri?): String? = value?.toString()

    @TypeConverter
    fun toUri(value: String?): Uri? = value?.let { Uri.parse(it) }

    /**
     * The CryptedString converters store the wrapped value text as it stands, without changing it.
     */
    @TypeConverter
    fun fromEmail(value: CryptedString.Email?): String? = value?.value

    @TypeConverter
    fun toEmail(value: String?): CryptedString.Email? = value?.let { CryptedString.Email(it) }

    @TypeConverter
    fun fromPhone(value: CryptedString.Phone?): String? = value?.value

    @TypeConverter
    fun toPhone(value: String?): CryptedString.Phone? = value?.let { CryptedString.Phone(it) }

    @TypeConverter
    fun fromWeb(value: CryptedString.Web?): String? = value?.value

    @TypeConverter
    fun toWeb(value: String?): CryptedString.Web? = value?.let { CryptedString.Web(it) }

    /**
     * Uses Gson, like the chat members, rather than kotlinx as the filters do.
     */
    @TypeConverter
    fun fromSocialLinks(value: SocialLinks?): String? = value?.let { Gson().toJson(it) }

    @TypeConverter
    fun toSocialLinks(value: String?): SocialLinks? = value?.let { Gson().fromJson(it, SocialLinks::class.java) }

    companion object {
        /**
         * The feed's epoch seconds as a time in the device zone.
         */
        fun Long.toZonedDateTime(): ZonedDateTime =
            ZonedDateTime.ofInstant(Instant.ofEpochSecond(this), ZoneId.systemDefault())
    }
}
