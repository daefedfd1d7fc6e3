package com.teldelor.libraries.utils.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable

/**
 * Forces the Parcelable overload of putExtra.
 */
fun Intent.putParcelableExtra(key: String, value: Parcelable) {
    putExtra(key, value)
}

inline fun <reified T : Activity> Context.launchActivity(init: Intent.() -> Unit = {}) {
    startActivity(Intent(this, T::class.java).apply(init))
}

/**
 * Opens the link in a browser. False, so the caller can handle it itself, for a null link, a
 * null context or when no app can open it.
 */
fun Uri?.openInBrowser(context: Context?): Boolean {
    if (this == null || context == null) return false
    val intent = Intent(Intent.ACTION_VIEW, this).addCategory(Intent.CATEGORY_BROWSABLE)
    return context.startActivitySafely(intent)
}

/**
 * Opens the uri in whatever app handles it, e.g. a market:// link in the store.
 */
fun Uri.openInIntent(context: Context): Boolean = context.startActivitySafely(Intent(Intent.ACTION_VIEW, this))

private fun Context.startActivitySafely(intent: Intent): Boolean = try {
    // Outside an activity a new task is needed.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
    true
} catch (e: ActivityNotFoundException) {
    false
}
