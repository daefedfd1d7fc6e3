package com.teldelor.demo.models

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Reads "custom_info": an array of fields ({"name", "title", "type", "system", "value"}), or an object of field
 * name to value. A value is a text, number or boolean, or an array of them; null values and
 * fields without a name are dropped.
 */
class CustomInfoFullSerializer : JsonDeserializer<CustomInfoArray> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CustomInfoArray? {
        val fields = when {
            json == null || json.isJsonNull -> return null
            json.isJsonArray -> json.asJsonArray.mapNotNull { element ->
                element.takeIf { it.isJsonObject }?.asJsonObject?.let { field ->
                    field.text("name")?.let { name ->
                        CustomInfoArray.Full(
                            name, field.text("title"), values(field.get("value")), field.text("type"),
                            field.get("system")?.takeIf { it.isJsonPrimitive }?.asString.let { it == "1" || it.equals("true", true) },
                        )
                    }
                }
            }
            json.isJsonObject -> json.asJsonObject.entrySet().map { (name, value) ->
                CustomInfoArray.Full(name, null, values(value))
            }
            else -> listOf()
        }
        return CustomInfoArray(fields)
    }

    private fun JsonObject.text(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private fun values(value: JsonElement?): List<String> = when {
        value == null || value.isJsonNull -> listOf()
        value.isJsonPrimitive -> listOf(value.asString)
        value.isJsonArray -> (value as JsonArray).filter { it.isJsonPrimitive }.map { it.asString }
        else -> listOf()
    }
}
