package com.teldelor.libraries.utils.extension

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.graphics.ColorUtils
import com.teldelor.libraries.utils.R
import kotlin.math.abs

private val placeholderColors = intArrayOf(
    R.color.placeholder_color_1,
    R.color.placeholder_color_2,
    R.color.placeholder_color_3,
    R.color.placeholder_color_4,
    R.color.placeholder_color_5,
    R.color.placeholder_color_6,
)

/**
 * Picks one of the placeholder colours from the text's hash, so the same text always gets the same
 * colour.
 */
@ColorRes
fun getColorResourceIdByHash(text: String): Int = placeholderColors[abs(text.hashCode() % placeholderColors.size)]

/**
 * Black text on a light background colour, white on a dark one.
 */
@ColorInt
fun Int.getFrontColor(): Int = if (ColorUtils.calculateLuminance(this) > 0.5) Color.BLACK else Color.WHITE
