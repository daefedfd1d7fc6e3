package com.teldelor.libraries.utils.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads a boolean the server may send as true/false, as a number (non-zero is true) or as one of
 * these in a string ("true", "1", "0"). JSON null reads as false.
 */
class BooleanSerializer : JsonDeserializer<Boolean> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Boolean {
        if (json == null || json.isJsonNull) return false
        val primitive = json.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
            ?: throw JsonParseException("Not a boolean: $json")
        return when {
            primitive.isBoolean -> primitive.asBoolean
            primitive.isNumber -> primitive.asDouble != 0.0
            else -> primitive.asString.trim().let { text ->
                text.equals("true", ignoreCase = true) || (text.toDoubleOrNull()?.let { it != 0.0 } ?: false)
            }
        }
    }
}
