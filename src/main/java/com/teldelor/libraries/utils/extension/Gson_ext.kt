/*
 * Gson reading helpers that take the target type from a reified type parameter. Each one builds an
 * anonymous TypeToken subclass, so generic types such as List<Item> reach Gson whole instead of
 * erased.
 */
package com.teldelor.libraries.utils.extension

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

inline fun <reified T> JsonDeserializationContext.deserialize(jsonElement: JsonElement): T {
    return deserialize(jsonElement, object: TypeToken<T>(){}.type)
}
inline fun <reified T> Gson.fromJson(json: String): T {
    return fromJson(json, object: TypeToken<T>() {}.type)
}
/**
 * Returns null on any parsing exception or OutOfMemoryError instead of throwing.
 */
inline fun <reified T> Gson.fromJsonSafe(json: String): T? {
    return try {
        fromJson(json, object: TypeToken<T>() {}.type)
    }
    catch (e: Exception) { null }
    catch (e: OutOfMemoryError) { null }
}
inline fun <reified T> Gson.fromJson(reader: JsonReader): T =
    fromJson(reader, object: TypeToken<T>() {}.type)
