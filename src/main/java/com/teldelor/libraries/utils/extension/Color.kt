package com.teldelor.libraries.utils.extension

import androidx.annotation.ColorRes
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
