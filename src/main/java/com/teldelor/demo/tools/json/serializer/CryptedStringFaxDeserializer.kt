package com.teldelor.demo.tools.json.serializer

import com.teldelor.libraries.utils.networking.CryptedString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Wraps the string as it comes; a JSON null gives a null value.
 */
class CryptedStringFaxDeserializer : JsonDeserializer<CryptedString.Fax> {
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): CryptedString.Fax =
        CryptedString.Fax(json?.takeIf { it.isJsonPrimitive }?.asString)
}
