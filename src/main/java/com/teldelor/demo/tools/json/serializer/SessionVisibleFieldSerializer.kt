/*
 * Turns one entry of a session's visibility list into a SessionVisibleItem. The value is always
 * read as a string first, so 12 and "12" both give Category(12). Only after that is the text
 * compared with the Kind titles.
 */
package com.teldelor.demo.tools.json.serializer

import com.teldelor.demo.tools.db.entity.SessionVisibleItem
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * A number is a category id; a text names a group ("speakers", "moderators", "teammembers",
 * "visitors", "exhibitors"). Anything else is read as null.
 */
class SessionVisibleFieldSerializer : JsonDeserializer<SessionVisibleItem> {
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): SessionVisibleItem? {
        // Objects, arrays and JSON null give null here.
        val value = json?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        // The number check runs first, so "-5" gives Category(-5) and "007" gives Category(7).
        value.toLongOrNull()?.let { return SessionVisibleItem.Category(it) }
        // Titles are compared by exact, case-sensitive string equality.
        return when (value) {
            SessionVisibleItem.Kind.Speakers.title -> SessionVisibleItem.Speakers
            SessionVisibleItem.Kind.Moderators.title -> SessionVisibleItem.Moderators
            SessionVisibleItem.Kind.TeamMembers.title -> SessionVisibleItem.Teammembers
            SessionVisibleItem.Kind.Visitors.title -> SessionVisibleItem.Visitors
            SessionVisibleItem.Kind.Exhibitors.title -> SessionVisibleItem.Exhibitors
            else -> null
        }
    }
}
