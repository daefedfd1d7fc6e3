/*
 * Describes an event as Gson reads it from the events reply and writes it back, using one shared
 * Gson with adapters for Boolean, zone, date-time and menu-item types. toString, parseEvent,
 * parseEvents and eventsToJson all use that instance, so what one writes the others read back with
 * the same adapters. Every constructor parameter has a default, so Kotlin gives the class a
 * no-argument constructor. Gson uses that constructor, and a key missing from the JSON keeps its
 * default, for example sponsorsCount 0 or enableScannedMy false.
 */
package com.teldelor.demo.models

import androidx.annotation.Keep
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.permissions.PermissionRelations
import com.teldelor.demo.models.menu.pojo.MenuItemBasePojo
import com.teldelor.demo.tools.json.serializer.MenuInfoSerializer
import com.teldelor.demo.tools.json.serializer.ZoneIdSerializer
import com.teldelor.demo.tools.json.serializer.ZoneOffsetSerializer
import com.teldelor.demo.tools.json.serializer.ZonedDateTimeSerializer
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * One event of the events list (`app/getexhibitions`). It is stored in the preferences as the
 * JSON that toString gives.
 */
@Keep
data class Event(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("place_id")
    val placeId: Long? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("start")
    val start: ZonedDateTime? = null,
    @SerializedName("end")
    val end: ZonedDateTime? = null,
    @SerializedName("time_zone")
    val timeZone: ZoneId? = null,
    @SerializedName("api_url")
    val apiUrl: String? = null,
    @SerializedName("web_url")
    val webUrl: String? = null,
    @SerializedName("image_bucket")
    val imageBucket: String? = null,
    @SerializedName("config")
    var config: Config? = null,
    @SerializedName("tags")
    val tags: List<Tag>? = null,
    @SerializedName("permissions")
    val permissions: List<PermissionRelations>? = null,
    @SerializedName("sponsor_stroke_color")
    val sponsorStrokeColor: String? = null,
    @SerializedName("sponsors_count")
    val sponsorsCount: Int = 0,
    @SerializedName("n200")
    val n200Config: N200Config? = null,
    @SerializedName("exhibitor_events")
    val exEvensConfig: ExEventsConfig? = null,
    @SerializedName("enable_scanned_my")
    val enableScannedMy: Boolean = false,
    @SerializedName("enable_show_logo_in_scan_list")
    val enableShowLogoInScanList: Boolean = false,
    @SerializedName("enable_show_category_in_scan_list")
    val enableShowCategoryInScanList: Boolean = false,
    @SerializedName("badge_scan_login")
    val isBadgeScanLoginEnabled: Boolean = false,
    @SerializedName("community")
    val community: Boolean = false,
    @SerializedName("multilogin")
    val multilogin: Boolean = false,
    @SerializedName("related_events")
    val relatedEvents: List<Long>? = null,
    @SerializedName("enable_scan_collocated_account")
    val isEnableScanCollocatedAccount: Boolean = false,
    @SerializedName("enable_scan_all_codes")
    val isEnableScanAllCodes: Boolean = false,
    @SerializedName("enable_google_calendar_sync")
    val isEnableGoogleCalendarSync: Boolean = false,
    @SerializedName("enable_outlook_calendar_sync")
    val isEnableOutlookCalendarSync: Boolean = false,
    @SerializedName("required_auth_content_load")
    val requiredAuthContentLoad: Boolean = false,
    @SerializedName("hide_filter_is_new")
    val hideFilterIsNew: Boolean = false,
) {
    // Only the title of each tag is read; Gson ignores any other keys.
    @Keep
    data class Tag(
        @SerializedName("title")
        val title: String? = null,
    )

    // Both flags are nullable, so an absent key stays null and can be told apart from an explicit
    // false.
    @Keep
    data class N200Config(
        @SerializedName("external_badge")
        val isExternalBadge: Boolean? = null,
        @SerializedName("external_lead_scanner")
        val isExternalLeadScanner: Boolean? = null,
    )

    /**
     * The reply of `app/getexhibitions`: the events, or an error text.
     */
    @Keep
    data class EventWrap(
        @SerializedName("exhibitions")
        val exhibitions: List<Event>? = null,
        @SerializedName("error")
        val error: String? = null,
    )

    // Gives JSON, written with the shared adapters, instead of the data class's field list;
    // logging an event therefore prints that JSON.
    override fun toString(): String = gson.toJson(this)

    companion object {
        /**
         * The Boolean adapter is registered for the primitive type. Gson matches it only on fields
         * compiled to primitive boolean, which are the non-null Boolean fields; the nullable flags
         * in N200Config are boxed.
         */
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(MenuItemBasePojo::class.java, MenuInfoSerializer())
            .registerTypeAdapter(Boolean::class.javaPrimitiveType!!, BooleanSerializer())
            .registerTypeAdapter(ZoneOffset::class.java, ZoneOffsetSerializer())
            .registerTypeAdapter(ZoneId::class.java, ZoneIdSerializer())
            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer())
            .create()

        /**
         * Any failure, such as malformed JSON or an adapter throwing, gives null, so callers
         * handle null instead of catching.
         */
        fun parseEvent(json: String): Event? = try {
            gson.fromJson(json, Event::class.java)
        } catch (e: Exception) {
            null
        }

        fun parseEvents(json: String): List<Event>? = try {
            // The TypeToken keeps the element type past erasure; with a raw List class, Gson would
            // build maps instead of Event objects.
            gson.fromJson<List<Event>>(json, object : TypeToken<List<Event>>() {}.type)
        } catch (e: Exception) {
            null
        }

        /**
         * Writes a JSON array that parseEvents reads back.
         */
        fun eventsToJson(list: List<Event>): String = gson.toJson(list)
    }
}
