package com.teldelor.demo.tools.extension

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Inline JSON parsing of string into a data class [R]
 * Usage `json.convertToDataClass<MyDataClass>()`
 */
inline fun <reified R> String.convertToDataClass(): R {
    // A new Json is built on every call. Unknown input keys are ignored instead of failing
    // decoding.
    val json = Json {
        ignoreUnknownKeys = true
    }
    return json.decodeFromString(this)
}
