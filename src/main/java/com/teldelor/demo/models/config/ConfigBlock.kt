/*
 * Keeps per-language string tables read by Gson and, on first access, exposes them keyed by Locale
 * in a HashMap.
 */
package com.teldelor.demo.models.config

import com.google.gson.annotations.SerializedName
import java.util.HashMap
import java.util.Locale

data class ConfigBlock(
    @SerializedName("localisation")
    private val _localisation: Map<String, Map<String, String>>? = null
) {
    @delegate:Transient
    val localisation: Map<Locale, Map<String, String>>? by lazy {
        // If two keys make equal Locales, mapKeys keeps the later entry.
        _localisation?.mapKeys { Locale(it.key) }?.let { HashMap(it) }
    }
}
