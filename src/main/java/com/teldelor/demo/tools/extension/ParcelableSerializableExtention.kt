/*
 * Reads typed Parcelable and Serializable extras from Bundle and Intent. On API 33 (TIRAMISU) and
 * up the class-taking getters are used; below it the deprecated untyped getters.
 */
package com.teldelor.demo.tools.extension

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

inline fun <reified T: Parcelable> Bundle.parcelable(key: String): T? {
    // reified T, which needs inline, is what allows T::class.java to be passed to the typed
    // getter.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        return getParcelable(key, T::class.java)
    } else {
        // The value is read untyped and cast with as?, so a stored value of another type yields
        // null instead of throwing.
        @Suppress("DEPRECATION")
        return getParcelable<Parcelable>(key) as? T
    }
}

inline fun <reified T: Serializable> Bundle.serializable(key: String): T? {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        return getSerializable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        return getSerializable(key) as? T
    }
}

inline fun <reified T: Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        return getParcelableArrayList(key, T::class.java)
    } else {
        // This older getter is generic but unchecked at runtime because of erasure, so element
        // types are not verified, unlike the as? casts in the single-value readers.
        @Suppress("DEPRECATION")
        return getParcelableArrayList<T>(key)
    }
}

inline fun <reified T: Serializable> Intent.serializable(key: String): T? {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        return getSerializableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        return getSerializableExtra(key) as? T
    }
}

inline fun <reified T: Parcelable> Intent.parcelable(key: String): T? {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        return getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        return getParcelableExtra<Parcelable>(key) as? T
    }
}

inline fun <reified T: Parcelable> Intent.parcelableArrayList(key: String): ArrayList<T>? {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        return getParcelableArrayListExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        return getParcelableArrayListExtra<T>(key)
    }
}
