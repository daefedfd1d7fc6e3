package com.teldelor.demo.tools.extension

import android.view.MenuItem
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Set menu icon and tint color with [colorInt]
 *
 * Example:
 *      binding.toolbar.menu.findItem(R.id.action_item_menu)?.tintIconColor(ContextCompat.getColor(context, R.color.green))
 *
 * @param colorInt 0x - RGB, 0xFF.. - ARGB
 */

fun MenuItem.tintIconColor(colorInt: Int) {
    // A null icon stays null.
    icon = icon?.let {
        val drawable = DrawableCompat.wrap(it)
        DrawableCompat.setTint(drawable, colorInt)
        drawable
    }
}
