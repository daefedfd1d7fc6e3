/*
 * Converts BooleanInt to and from JSON for Gson. Writing gives 1 or 0. Reading goes through
 * BooleanSerializer, so true/false, numbers and strings are all accepted.
 */
package com.teldelor.libraries.utils.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * A boolean that goes over JSON as the number 1 or 0.
 */
data class BooleanInt(val value: Boolean)

class BooleanIntSerializer : JsonSerializer<BooleanInt>, JsonDeserializer<BooleanInt> {
    /**
     * A null src writes 0, the same as false.
     */
    override fun serialize(src: BooleanInt?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(if (src?.value == true) 1 else 0)

    /**
     * JSON null reads as BooleanInt(false), and any other non-primitive throws JsonParseException.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BooleanInt =
        BooleanInt(BooleanSerializer().deserialize(json, typeOfT, context))
}
