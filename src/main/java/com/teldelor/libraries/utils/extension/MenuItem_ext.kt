/*
 * Tints a menu item's icon through a DrawableCompat wrapper and sets it back; an item without an
 * icon is left as it is.
 */
package com.teldelor.libraries.utils.extension

import android.view.MenuItem

import androidx.core.graphics.drawable.DrawableCompat

fun MenuItem.tintIconColor(color: Int) {
    icon = icon?.let {
        val wrappedIcon = DrawableCompat.wrap(it)
        DrawableCompat.setTint(wrappedIcon, color)

        wrappedIcon
    }
}
