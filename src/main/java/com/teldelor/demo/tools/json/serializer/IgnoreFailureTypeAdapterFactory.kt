package com.teldelor.demo.tools.json.serializer

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * A value that fails to parse is skipped and read as null, so one bad field does not fail the
 * whole record.
 */
class IgnoreFailureTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

            override fun read(reader: JsonReader): T? {
                val element = try {
                    JsonParser.parseReader(reader)
                } catch (e: Exception) {
                    return null
                }
                return try {
                    delegate.fromJsonTree(element)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}
