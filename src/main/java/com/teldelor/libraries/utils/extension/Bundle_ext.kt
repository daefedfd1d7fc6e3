package com.teldelor.libraries.utils.extension

import android.content.Intent
import android.os.Bundle
import net.grandcentrix.tray.AppPreferences

/**
 * One bundle entry, e.g. `bundleOf(ARG_ID bundleTo id)`.
 */
infix fun String.bundleTo(value: Any?): Pair<String, Any?> = this to value

/**
 * bundleTo(key, value) is key bundleTo value, the form many callers use.
 */
@JvmName("bundleEntry")
fun bundleTo(key: String, value: Any?): Pair<String, Any?> = key bundleTo value

/**
 * Puts each value under its key with the put method of its type; a type a Bundle cannot hold
 * throws IllegalArgumentException.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

operator fun Bundle.set(key: String, value: Any?) {
    putAll(bundleOf(key bundleTo value))
}

/**
 * A null value removes the key; other values are stored with the put method of their type.
 */
operator fun AppPreferences.set(key: String, value: Any?) {
    when (value) {
        null -> remove(key)
        is String -> put(key, value)
        is Long -> put(key, value)
        is Int -> put(key, value)
        is Boolean -> put(key, value)
        else -> put(key, value.toString())
    }
}

/**
 * Compares by content: the same keys, with equal values; nested bundles and arrays are compared by
 * their content too.
 */
@Suppress("DEPRECATION")
fun Bundle.equalBundle(other: Bundle?): Boolean {
    if (other == null || size() != other.size() || keySet() != other.keySet()) return false
    return keySet().all { key -> valueEquals(get(key), other.get(key)) }
}

private fun valueEquals(a: Any?, b: Any?): Boolean = when {
    a is Bundle && b is Bundle -> a.equalBundle(b)
    a is Array<*> && b is Array<*> -> a.contentDeepEquals(b)
    a is IntArray && b is IntArray -> a.contentEquals(b)
    a is LongArray && b is LongArray -> a.contentEquals(b)
    a is ByteArray && b is ByteArray -> a.contentEquals(b)
    a is FloatArray && b is FloatArray -> a.contentEquals(b)
    a is DoubleArray && b is DoubleArray -> a.contentEquals(b)
    a is BooleanArray && b is BooleanArray -> a.contentEquals(b)
    else -> a == b
}

/**
 * A hash of the content, consistent with equalBundle; the order of the keys does not matter.
 */
@Suppress("DEPRECATION")
fun Bundle.getHash(): Int = keySet().sumOf { key ->
    val value = when (val v = get(key)) {
        is Bundle -> v.getHash()
        is Array<*> -> v.contentDeepHashCode()
        is IntArray -> v.contentHashCode()
        is LongArray -> v.contentHashCode()
        is ByteArray -> v.contentHashCode()
        is FloatArray -> v.contentHashCode()
        is DoubleArray -> v.contentHashCode()
        is BooleanArray -> v.contentHashCode()
        else -> v?.hashCode() ?: 0
    }
    key.hashCode() xor value
}

fun Bundle.getIntOptional(key: String): Int? = if (containsKey(key)) getInt(key) else null

fun Bundle.getLongOptional(key: String): Long? = if (containsKey(key)) getLong(key) else null

/** Null also when the extra is stored as null, as the notification intents put their absent ids. */
@Suppress("DEPRECATION")
fun Intent.getLongOptional(key: String): Long? = if (extras?.get(key) != null) getLongExtra(key, 0L) else null

fun Intent.getStringOptional(key: String): String? = if (hasExtra(key)) getStringExtra(key) else null

fun Intent.getBooleanOptional(key: String): Boolean? = if (hasExtra(key)) getBooleanExtra(key, false) else null

/**
 * Reads the extra once: it is removed, so the same intent does not deliver it again.
 */
fun Intent.getIntOptionalAndClear(key: String): Int? =
    (if (hasExtra(key)) getIntExtra(key, 0) else null).also { removeExtra(key) }

fun Intent.getLongOptionalAndClear(key: String): Long? =
    getLongOptional(key).also { removeExtra(key) }

fun Intent.getStringOptionalAndClear(key: String): String? =
    getStringOptional(key).also { removeExtra(key) }

/**
 * Null when nothing is stored: a stored value reads the same whatever the default.
 */
fun AppPreferences.getLongOptional(key: String): Long? =
    getLong(key, 0L).takeIf { it == getLong(key, -1L) }
