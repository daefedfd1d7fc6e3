// Stands in for Tray's AppPreferences (net.grandcentrix.tray), which no registry serves: the app's
// key-value store, kept here in one SharedPreferences file. Only the members the app calls.
package net.grandcentrix.tray

import android.content.Context
import android.content.SharedPreferences

open class AppPreferences(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("tray_app_preferences", Context.MODE_PRIVATE)

    fun put(key: String, value: String?): Boolean = preferences.edit().putString(key, value).commit()

    fun put(key: String, value: Int): Boolean = put(key, value.toString())

    fun put(key: String, value: Long): Boolean = put(key, value.toString())

    fun put(key: String, value: Boolean): Boolean = put(key, value.toString())

    fun getString(key: String, defaultValue: String?): String? =
        if (preferences.contains(key)) preferences.getString(key, null) else defaultValue

    fun getLong(key: String, defaultValue: Long): Long =
        getString(key, null)?.toLongOrNull() ?: defaultValue

    fun getInt(key: String, defaultValue: Int): Int =
        getString(key, null)?.toIntOrNull() ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        getString(key, null)?.toBooleanStrictOrNull() ?: defaultValue



    fun remove(key: String): Boolean = preferences.edit().remove(key).commit()
}
