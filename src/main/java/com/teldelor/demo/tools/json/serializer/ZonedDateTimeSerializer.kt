/*
 * Converts ZonedDateTime to and from Gson JSON. Serializing writes epoch milliseconds as a number,
 * or JSON null. Deserializing accepts a number or a numeric string, picks the unit from its size,
 * and returns null for anything it cannot read.
 */
package com.teldelor.demo.tools.json.serializer

import com.teldelor.libraries.utils.extension.secondsToZonedDateTime
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlin.math.log10

class ZonedDateTimeSerializer : JsonSerializer<ZonedDateTime>, JsonDeserializer<ZonedDateTime> {

    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): ZonedDateTime? {
        // Objects, arrays and JSON null are not primitives, so they yield null without reaching
        // the try block.
        return json?.takeIf { it.isJsonPrimitive }?.let {
            try {
                val timestamp = when {
                    it.asJsonPrimitive.isNumber -> it.asLong
                    it.asJsonPrimitive.isString -> it.asString.toLong()
                    else -> null
                }
                timestamp?.let {
                    // digit count decides the unit: microseconds, milliseconds or seconds
                    val power = log10(it.toDouble())
                    // The thresholds are 10^13 and 10^10. For example, 1_700_000_000_000 gives
                    // log10 ≈ 12.23 and is read as milliseconds. Zero gives negative infinity and
                    // a negative value gives NaN, so both fall through to the seconds branch.
                    if (power >= 13) {
                        val microseconds = TimeUnit.MICROSECONDS
                        val seconds = microseconds.toSeconds(it)
                        // Whole seconds are truncated, and the remainder goes to nanoseconds. For
                        // example, 1_700_000_000_123_456 µs becomes 1_700_000_000 s plus
                        // 123_456_000 ns.
                        Instant.ofEpochSecond(seconds, microseconds.toNanos(it) - TimeUnit.SECONDS.toNanos(seconds))
                            .atZone(ZoneOffset.UTC)
                    } else if (power >= 10) {
                        Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC)
                    } else {
                        // Unlike the two UTC branches, seconds are given the device's default
                        // zone.
                        it.secondsToZonedDateTime(ZoneId.systemDefault())
                    }
                }
            } catch (e: Exception) {
                // A non-numeric string makes toLong throw. The error is recorded and null is
                // returned instead of failing the whole parse.
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        }
    }

    override fun serialize(
        src: ZonedDateTime?,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Output is always in milliseconds, so reading it back goes through the millisecond
        // branch.
        return src?.toInstant()?.toEpochMilli()?.let {
            JsonPrimitive(it)
        } ?: JsonNull.INSTANCE
    }

}
