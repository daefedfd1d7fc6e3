package com.teldelor.demo.tools.json.serializer

import com.teldelor.demo.tools.db.entity.helpers.SessionOnlineType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * The type comes as its id, a number or its text ("3"); an unknown id is read as null.
 */
class SessionOnlineTypeSerializer : JsonDeserializer<SessionOnlineType> {
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): SessionOnlineType? =
        json?.takeIf { it.isJsonPrimitive }?.asString?.toIntOrNull()?.let { SessionOnlineType.fromType(it) }
}
