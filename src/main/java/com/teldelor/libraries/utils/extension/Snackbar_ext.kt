package com.teldelor.libraries.utils.extension

import android.widget.TextView
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * A short snackbar on the fragment's view; nothing is shown before the view exists.
 */
fun Fragment.showSnackMessage(message: String) {
    val root = view ?: return
    Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show()
}

/**
 * Adds an action drawn as the icon glyph iconRes in the font fontRes, which dismisses the snackbar.
 */
fun Snackbar.setCloseAction(@StringRes iconRes: Int, @FontRes fontRes: Int): Snackbar {
    setAction(iconRes) { dismiss() }
    ResourcesCompat.getFont(context, fontRes)?.let { font ->
        view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)?.typeface = font
    }
    return this
}

fun Snackbar.setTextTypeface(@FontRes fontRes: Int): Snackbar {
    ResourcesCompat.getFont(context, fontRes)?.let { font ->
        view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.typeface = font
    }
    return this
}
