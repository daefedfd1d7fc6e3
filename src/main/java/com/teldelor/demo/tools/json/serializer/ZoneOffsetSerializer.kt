/*
 * Converts ZoneOffset to and from JSON. Input may be a number of seconds or an offset id, and
 * output is always seconds.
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
import java.time.ZoneOffset

/**
 * An offset travels as its total seconds (e.g. 7200) or as text (e.g. "+02:00"); anything else is
 * read as null. It is written as total seconds.
 */
class ZoneOffsetSerializer : JsonSerializer<ZoneOffset>, JsonDeserializer<ZoneOffset> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): ZoneOffset? {
        // Objects, arrays and JSON null give null.
        val value = json?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive ?: return null
        return try {
            if (value.isNumber) {
                ZoneOffset.ofTotalSeconds(value.asInt)
            } else {
                // A digit string is tried as seconds first, so "7200" gives +02:00 while "2" gives
                // a two-second offset, not two hours. Only other text reaches ZoneOffset.of.
                value.asString.toIntOrNull()?.let { ZoneOffset.ofTotalSeconds(it) } ?: ZoneOffset.of(value.asString)
            }
        } catch (e: Exception) {
            // Totals beyond ±18 hours and malformed text both throw and are read as null.
            null
        }
    }

    /**
     * Since output is seconds, "+02:00" read in is written back as 7200.
     */
    override fun serialize(src: ZoneOffset?, type: Type?, context: JsonSerializationContext?): JsonElement =
        src?.let { JsonPrimitive(it.totalSeconds) } ?: JsonNull.INSTANCE
}
