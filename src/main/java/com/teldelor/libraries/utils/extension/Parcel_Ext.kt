package com.teldelor.libraries.utils.extension

import android.os.Parcel

/**
 * Read a null-able field from the parcel.
 */
fun Parcel.readStringOptional(): String? {
    // readValue reads a type tag first, so null round-trips; reads must follow the same order as
    // writes.
    return readValue(String::class.java.classLoader) as? String
}

/**
 * Read a null-able field from the parcel.
 */
fun Parcel.readLongOptional(): Long? {
    return readValue(Long::class.java.classLoader) as? Long
}

/**
 * Read a null-able field from the parcel.
 */
fun Parcel.readBooleanNullable(): Boolean? {
    return readValue(Boolean::class.java.classLoader) as? Boolean
}

/**
 * writeValue writes a type tag first, so null can be stored.
 */
fun Parcel.writeStringOptional(value: String?) {
    writeValue(value)
}

fun Parcel.writeLongOptional(value: Long?) {
    writeValue(value)
}

fun Parcel.writeBooleanNullable(value: Boolean?) {
    writeValue(value)
}
