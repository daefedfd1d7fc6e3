/*
 * Walks a cursor row by row and closes it afterwards, and reads boolean columns whose names join
 * table and column with an underscore.
 */
@file:JvmName("CursorExt")

package com.teldelor.libraries.utils.extension

import android.database.Cursor

fun Cursor.forEach(f: (Cursor) -> Unit) {
    use {
        // Checking isClosed stops the loop if the callback closes the cursor.
        while (!isClosed && moveToNext()) {
            f(it)
        }
    }
}

fun <T> Cursor.map(f: (Cursor) -> T): List<T> {
    val result = mutableListOf<T>()
    forEach {
        result.add(f(it))
    }
    return result
}

fun <T> Cursor.mapNotNull(f: (Cursor) -> T?): List<T> {
    val result = mutableListOf<T>()
    forEach {
        f(it)?.let { data ->
            result.add(data)
        }
    }
    return result
}

fun Cursor.index(table: String, name: String) = getColumnIndex(table + '_' + name)

/**
 * Missing or null columns read as false, and any positive int reads as true.
 */
fun Cursor.getBoolean(index: Int) = index >= 0 && !isNull(index) && getInt(index) > 0
fun Cursor.getBooleanOrNull(index: Int) = if (index >= 0 && !isNull(index)) getBoolean(index) else null
