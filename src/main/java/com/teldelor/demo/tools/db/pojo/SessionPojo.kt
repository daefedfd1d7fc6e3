/*
 * Gson fills this from one JSON object of the sync feed, matching each property to its snake_case
 * key through @SerializedName, while @Keep keeps shrinking from renaming the class that Gson reads
 * by reflection. Linked rows arrive as bare lists of Long ids (moderators, sponsors, contacts,
 * contents, products, childs), whereas tags and roundtables arrive as nested objects and
 * visibleFor as SessionVisibleItem entries. Every parameter has a default, which gives the class a
 * no-arg constructor, so keys missing from the JSON keep those defaults: null for all fields but
 * id, which falls back to 0.
 */
package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.entity.SessionVisibleItem
import com.teldelor.demo.tools.db.entity.helpers.SessionOnlineType

/**
 * One session (or exhibitor event) of the sync feed, with the ids of the rows it links to.
 */
@Keep
data class SessionPojo(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("start") val start: Long? = null,
    @SerializedName("end") val end: Long? = null,
    @SerializedName("language") val language: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("category") val category: Long? = null,
    @SerializedName("room") val room: Long? = null,
    @SerializedName("is_online") val isOnline: Boolean? = null,
    @SerializedName("is_hybrid") val isHybrid: Boolean? = null,
    @SerializedName("visible_all") val visibleAll: Boolean? = null,
    @SerializedName("type_id") val typeId: String? = null,
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("signature") val signature: String? = null,
    @SerializedName("type_name") val typeName: String? = null,
    @SerializedName("moderators") val moderators: List<Long>? = null,
    @SerializedName("sponsors") val sponsors: List<Long>? = null,
    @SerializedName("visible_for") val visibleFor: List<SessionVisibleItem>? = null,
    @SerializedName("tags") val tags: List<TagPojo>? = null,
    @SerializedName("roundtables") val roundtables: List<RoundTablePojo>? = null,
    @SerializedName("contacts") val contacts: List<Long>? = null,
    @SerializedName("contents") val contents: List<Long>? = null,
    @SerializedName("products") val products: List<Long>? = null,
    @SerializedName("childs") val childs: List<Long>? = null,
    @SerializedName("online_type") val onlineType: SessionOnlineType? = null
) {
    // A round table nested inside a session; its speakers are bare account ids, in the same way
    // the parent lists its moderators and sponsors.
    @Keep
    data class RoundTablePojo(
        @SerializedName("id") val id: Long = 0L,
        @SerializedName("title") val title: String? = null,
        @SerializedName("speakers") val speakers: List<Long>? = null
    )
}
