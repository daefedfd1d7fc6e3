/*
 * Reads and writes ZoneId as its id string. Writing a zone and reading it back gives an equal
 * zone.
 */
package com.teldelor.demo.tools.json.serializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.ZoneId

/**
 * A zone travels as its id, e.g. "Europe/Berlin"; an unknown id is read as null.
 */
class ZoneIdSerializer : JsonSerializer<ZoneId>, JsonDeserializer<ZoneId> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): ZoneId? {
        // A blank string is treated as absent and never reaches ZoneId.of.
        return json?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }?.let {
            try {
                // ZoneId.of throws for malformed or unknown ids, and the catch turns that into
                // null instead of failing the record.
                ZoneId.of(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * A null zone is written as JSON null.
     */
    override fun serialize(src: ZoneId?, type: Type?, context: JsonSerializationContext?): JsonElement =
        src?.let { JsonPrimitive(it.id) } ?: JsonNull.INSTANCE
}
