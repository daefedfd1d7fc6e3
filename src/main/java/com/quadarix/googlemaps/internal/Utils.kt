/*
 * Turns a color string and an optional 0–1 opacity into an ARGB int, or null when no color is
 * given.
 */
package com.quadarix.googlemaps.internal

import android.graphics.Color
import kotlin.math.roundToInt

internal class Utils {

    companion object {

        fun convertColorInt(color: String?, opacity: Float?): Int? {
            if (color == null) return null

            val colorInt = Color.parseColor(color)
            // An opacity of 0.5 gives 128, so "#FF0000" becomes 0x80FF0000. A null opacity keeps
            // full alpha.
            val alpha = (opacity?.times(255)?.roundToInt() ?: 255) shl 24
            return colorInt and 0x00FFFFFF or alpha
        }
    }
}
